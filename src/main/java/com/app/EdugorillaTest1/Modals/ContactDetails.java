package com.app.EdugorillaTest1.Modals;

/**
 * The feature-status reply: which tabs the exam offers, and how to reach support.
 */
public class ContactDetails {

    private boolean ft_show_news_and_current_affairs;
    private boolean active_current_affairs;
    private boolean ft_show_quizes;
    private boolean ft_allow_l2_single;
    private String contact_email;
    private String contact_phone;

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_phone() {
        return contact_phone;
    }
}
