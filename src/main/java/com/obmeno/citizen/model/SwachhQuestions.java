/*
 * Persistent, Gson-mapped question with a title, its list of answer options, and the chosen answer
 * text and index. It also holds a separate send-side title, option list and answer. The two option
 * lists are kept as single serialized values instead of separate rows.
 */
package com.obmeno.citizen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

@DatabaseTable
public class SwachhQuestions {
    @Expose
    @SerializedName("id")
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @Expose
    @SerializedName("_id")
    @DatabaseField(columnName = "_id")
    private String _id;

    @Expose
    @SerializedName("title")
    @DatabaseField(columnName = "title")
    private String title;

    @Expose
    @SerializedName("finalanswer")
    @DatabaseField(columnName = "finalanswer")
    private String finalanswer = "";

    /**
     * Starts at 0 until setCheckedId stores another value.
     */
    @Expose
    @SerializedName("checkedId")
    @DatabaseField(columnName = "checkedId")
    private int checkedId = 0;

    /**
     * Gson reads this from the answers key. DataType.SERIALIZABLE stores the whole list as one
     * serialized value under the field's own column name, which works because ArrayList and String
     * are Serializable.
     */
    @Expose
    @SerializedName("answers")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> answer = new ArrayList<>();

    @Expose
    @SerializedName("send_title")
    @DatabaseField(columnName = "send_title")
    private String send_title;

    /**
     * The JSON key is the singular send_answer. It is stored the same way as answer.
     */
    @Expose
    @SerializedName("send_answer")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> send_answers= new ArrayList<>();


    @Expose
    @SerializedName("finalsendanswer")
    @DatabaseField(columnName = "finalsendanswer")
    private String finalsendanswer = "";


    public int getCheckedId() {
        return checkedId;
    }

    public void setCheckedId(int checkedId) {
        this.checkedId = checkedId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFinalanswer() {
        return finalanswer;
    }

    public void setFinalanswer(String finalanswer) {
        this.finalanswer = finalanswer;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    /**
     * Replaces the list reference, so a null passed here makes getAnswer return null.
     */
    public void setAnswer(ArrayList<String> answer) {
        this.answer = answer;
    }

    public String getSend_title() {
        return send_title;
    }

    public void setSend_title(String send_title) {
        this.send_title = send_title;
    }

    public ArrayList<String> getSend_answers() {
        return send_answers;
    }

    public void setSend_answers(ArrayList<String> send_answers) {
        this.send_answers = send_answers;
    }

    public String getFinalsendanswer() {
        return finalsendanswer;
    }

    public void setFinalsendanswer(String finalsendanswer) {
        this.finalsendanswer = finalsendanswer;
    }
}
