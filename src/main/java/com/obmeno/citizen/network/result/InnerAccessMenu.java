/*
 * Gson-mapped menu entry that can also be passed between Android components as a Parcelable.
 * Entries nest: menu, child_menu and sub_child_menu hold further InnerAccessMenu objects and
 * topics holds InnerTopic items, so a whole menu tree is parsed from JSON and written to a Parcel
 * recursively. The tags value is kept as raw JSON text and is only turned into AccessMenuTags when
 * getTags is called. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must list the fields in the same order.
 */
package com.obmeno.citizen.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.obmeno.citizen.model.AccessMenuTags;
import com.obmeno.citizen.utils.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InnerAccessMenu implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nav_name")
    @Expose
    private String nav_name;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("web_url")
    @Expose
    private String web_url;
    @SerializedName("view_opt")
    @Expose
    private String view_opt;
    @SerializedName("place_call")
    @Expose
    private String place_call;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("icon_url")
    @Expose
    private String icon_url;
    @SerializedName("display_type")
    @Expose
    private String display_type;
    /**
     * Stored as raw JSON text rather than as an object. getTags parses it on every call, so a
     * value passed to setTags takes effect on the next read.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    
	/**
	 * Kept as a JSON number, and isVisible returns this int unchanged, so callers compare the
	 * number rather than test a boolean.
	 */
	@SerializedName("is_visible")
	@Expose
	private int is_visible;
	/**
	 * After passing through a Parcel this list and the other child lists are never null, because
	 * the Parcel constructor creates each one before filling it.
	 */
	@SerializedName("menu")
	@Expose
	private List<InnerAccessMenu> menu;
    /**
     * Written to a Parcel as one byte, 1 or 0, and read back as true for any nonzero byte.
     */
    @SerializedName("is_login_required")
    @Expose
    private boolean isLoginRequired;
    
	@SerializedName("child_menu")
    @Expose
    private List<InnerAccessMenu> child_menu;

	@SerializedName("sub_child_menu")
    @Expose
    private List<InnerAccessMenu> sub_child_menu;
	
	@SerializedName("topics")
    @Expose
    private List<InnerTopic> topics;

    /**
     * Public no-argument constructor that Gson can use to create instances. Every field starts as
     * null, 0 or false until it is set.
     */
    public InnerAccessMenu() {}

    public List<InnerTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<InnerTopic> topics) {
        this.topics = topics;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     The nav_name
     */
    public String getNavName() {
        return nav_name;
    }

    /**
     *
     * @param nav_name
     *     The nav_name
     */
    public void setNavName(String nav_name) {
        this.nav_name = nav_name;
    }

    /**
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 
     * @param desc
     *     The desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 
     * @return
     *     The web_url
     */
    public String getWebUrl() {
        return web_url;
    }

    /**
     * 
     * @param web_url
     *     The web_url
     */
    public void setWebUrl(String web_url) {
        this.web_url = web_url;
    }

    /**
     * 
     * @return
     *     The view_opt
     */
    public String getViewOpt() {
        return view_opt;
    }

    /**
     * 
     * @param view_opt
     *     The view_opt
     */
    public void setViewOpt(String view_opt) {
        this.view_opt = view_opt;
    }

    /**
     * 
     * @return
     *     The icon_url
     */
    public String getIconUrl() {
        return icon_url;
    }

    /**
     * 
     * @param icon_url
     *     The icon_url
     */
    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

	/**
	 * 
	 * @return The is_visible
	 */
	public int isVisible() {
		return is_visible;
	}

	/**
	 * 
	 * @param is_visible
	 *            The is_visible
	 */
	public void setVisible(int is_visible) {
		this.is_visible = is_visible;
	}

	/**
     *
     * @return
     *     The place_call
     */
    public String getPlaceCall() {
        return place_call;
    }

    /**
     *
     * @param place_call
     *     The place_call
     */
    public void setPlaceCall(String place_call) {
        this.place_call = place_call;
    }

	public List<InnerAccessMenu> getChildMenu() {
		return child_menu;
	}

	public void setChildMenu(List<InnerAccessMenu> child_menu) {
		this.child_menu = child_menu;
	}

	public List<InnerAccessMenu> getSubChildMenu() {
		return sub_child_menu;
	}

	public void setSubChildMenu(List<InnerAccessMenu> sub_child_menu) {
		this.sub_child_menu = sub_child_menu;
	}

	public void setMenu(List<InnerAccessMenu> menu) {
		this.menu = menu;
	}
	
	public List<InnerAccessMenu> getMenu() {
		return menu;
	}

    public String getDisplayType() {
        return display_type;
    }

    public void setDisplayType(String display_type) {
        this.display_type = display_type;
    }

    /**
     * Editing the returned object does not change the stored string, so use setTags to keep
     * changes. If parsing throws, the stack trace is printed and null is returned.
     */
    public AccessMenuTags getTags() {

        AccessMenuTags tags = null;

        try {
            tags = JsonParser.unmarshall(this.tags, AccessMenuTags.class);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            tags = null;
        }

        return tags == null ? null: tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Returning 0 means no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings first, from id to tags, then is_visible, the three menu lists,
     * topics, and finally the login flag as a byte. A new field must be added at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nav_name);
        dest.writeString(desc);
        dest.writeString(web_url);
        dest.writeString(view_opt);
        dest.writeString(place_call);
        dest.writeString(email);
        dest.writeString(icon_url);
        dest.writeString(display_type);
        dest.writeString(tags);
        dest.writeInt(is_visible);
        // writeList stores each element by its runtime type, so each nested InnerAccessMenu goes
        // through this same writeToParcel recursively.
        dest.writeList(menu);
        dest.writeList(child_menu);
        dest.writeList(sub_child_menu);
        dest.writeList(topics);
        dest.writeByte((byte)(isLoginRequired ? 1 : 0));
    }

    /**
     * Private, so CREATOR is its only caller. It reads values back in the write order.
     */
    private InnerAccessMenu(Parcel in) {
        id = in.readString();
        name = in.readString();
        nav_name = in.readString();
        desc = in.readString();
        web_url = in.readString();
        view_opt = in.readString();
        place_call = in.readString();
        email = in.readString();
        icon_url = in.readString();
        display_type = in.readString();
        tags = in.readString();
        is_visible = in.readInt();
        menu = new ArrayList<InnerAccessMenu>();
        // The class loader lets the Parcel resolve the class names it stored for nested entries
        // when it rebuilds them.
        in.readList(menu, InnerAccessMenu.class.getClassLoader());
        child_menu = new ArrayList<InnerAccessMenu>();
        in.readList(child_menu, InnerAccessMenu.class.getClassLoader());
        sub_child_menu = new ArrayList<InnerAccessMenu>();
        in.readList(sub_child_menu, InnerAccessMenu.class.getClassLoader());
        topics = new ArrayList<InnerTopic>();
        in.readList(topics, InnerTopic.class.getClassLoader());
        isLoginRequired = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by its exact name to rebuild entries from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<InnerAccessMenu> CREATOR = new Parcelable.Creator<InnerAccessMenu>() {
        public InnerAccessMenu createFromParcel(Parcel in) {
            return new InnerAccessMenu(in);
        }

        public InnerAccessMenu[] newArray(int size) {
            return new InnerAccessMenu[size];
        }
    };

    public boolean istLoginRequired() {
        return isLoginRequired;
    }

    public void setLoginRequired(boolean isLoginRequired) {
        this.isLoginRequired = isLoginRequired;
    }

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
