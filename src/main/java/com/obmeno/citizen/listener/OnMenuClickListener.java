/*
 * Callback interface for menu actions. Each method carries the values a screen needs to open the
 * chosen target, such as a title, a category id, a URL or a contact.
 */
package com.obmeno.citizen.listener;

import com.obmeno.citizen.network.result.InnerAccessMenu;
import com.obmeno.citizen.network.result.InnerTopic;

import java.util.ArrayList;

public interface OnMenuClickListener {

    void onMenuClicked(InnerAccessMenu item);

    void onPhoneCallClick(String phone);

    void onComplainListClick();

    void onOtherTabLogin(String title);

    void onEmailClick(String email);

    /**
     * subCatList holds the child entries to show, while mode and sortBy pass through as plain
     * strings.
     */
    void onChildMenuListClick(String title, String catId, ArrayList<InnerAccessMenu> subCatList, String mode, String sortBy);

    void onWhatIs311Click(String url, String title);

    void onWhatsNearMeClick(String title);

    void onFeedbackMenuClick();

    void onTopicListClick(String title, ArrayList<InnerTopic> topicsList);

    void onTopicWebClick(String topicId, String url, boolean isGroupHeading);

    /**
     * isExpandable and canCollapse are passed along separately from mode and sortBy.
     */
    void onDynamicContentSearch(String categoryId, String title, String channelId, boolean isExpandable, boolean canCollapse, String mode, String sortBy);

    void onTrafficMenuClick();
}
