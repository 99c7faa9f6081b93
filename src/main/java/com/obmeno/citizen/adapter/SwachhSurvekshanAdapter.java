/*
 * Shows survey questions as rows, each a title and a radio group built from the question's
 * answers, and reports every choice to a FeedbackChangedListener. The chosen button id is saved on
 * the question model as checkedId so a rebound row can restore it. Holders are marked
 * non-recyclable and each position gets its own view type, so rows are never shared between
 * questions.
 */
package com.obmeno.citizen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.citizen.R;
import com.obmeno.citizen.model.SwachhQuestions;

import java.util.List;

public class SwachhSurvekshanAdapter extends RecyclerView.Adapter<SwachhSurvekshanAdapter.MyViewHolder> {
    private List<SwachhQuestions> mDataList;
    private Context mcontext;
    private FeedbackChangedListener mFeedbackChangedListener;

    /**
     * Receives the row position, the chosen answer's text and its tag. The tag is the send_answers
     * entry when the question has any, otherwise the answer text.
     */
    public interface FeedbackChangedListener {
        void onFeedbackListener(int position, String answerText, String answerTag);
    }

    public void setFeedbackChangeListener(FeedbackChangedListener feedbackChangedListener) {
        mFeedbackChangedListener = feedbackChangedListener;
    }

    public SwachhSurvekshanAdapter(List<SwachhQuestions> data, Context context) {
        this.mDataList = data;
        this.mcontext = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private RadioGroup radioAnswer;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            radioAnswer = itemView.findViewById(R.id.radioAnswer);
        }
    }

    @Override
    public SwachhSurvekshanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_swachhsurveskan, parent, false);
        SwachhSurvekshanAdapter.MyViewHolder holder = new SwachhSurvekshanAdapter.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SwachhSurvekshanAdapter.MyViewHolder holder, final int position) {
        final SwachhQuestions model = mDataList.get(position);
        holder.setIsRecyclable(false);
        holder.tvName.setText(model.getTitle());
        // Drops the buttons from an earlier bind before the answers are added again.
        holder.radioAnswer.removeAllViews();

        for (int i = 0; i < model.getAnswer().size(); i++) {
            RadioButton rb = new RadioButton(mcontext);
            // Ids start at 1 so that a checkedId of 0 can mean no answer chosen; e.g. the third
            // answer gets id 3.
            rb.setId(i + 1);
            rb.setText(model.getAnswer().get(i));
            rb.setTag(model.getAnswer().get(i));
            // When send_answers is non-empty it must have an entry for each answer index, since it
            // is read at the same index i.
            if (!model.getSend_answers().isEmpty()) {
                rb.setTag(model.getSend_answers().get(i));
            }
            holder.radioAnswer.addView(rb);
            // The saved choice is looked up after each addView, so it is found only once its own
            // button has been added.
            if (model.getCheckedId() != 0) {
                RadioButton saveRadioButton = holder.radioAnswer.findViewById(model.getCheckedId());
                if (saveRadioButton != null) {
                    saveRadioButton.setChecked(true);
                }
            }
        }
        holder.radioAnswer.setTag(position);
        // Attached after the buttons are added and restored, so restoring the saved check does not
        // go through this binding's listener. A listener must be set through
        // setFeedbackChangeListener before any answer is tapped.
        holder.radioAnswer
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        RadioButton radioButton = group.findViewById(checkedId);
                        mFeedbackChangedListener.onFeedbackListener(position, radioButton.getText().toString(), radioButton.getTag().toString());
                        if (radioButton.isChecked()) {
                            model.setCheckedId(radioButton.getId());
                        } else {
                            model.setCheckedId(0);
                        }

                    }
                });


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Returning the position makes every row its own view type, so a view built for one question
     * is never reused for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
