package com.lemon.is;

/**
 * Only dimension IDs live here; the sizes come from the packaged resources at lookup. The values
 * run from 2131165723 to 2131165733, rising by one in name order, and must match the packaged
 * resource table.
 */
public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165723;
    public static final int mbridge_video_common_alertview_button_height = 2131165724;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165725;
    public static final int mbridge_video_common_alertview_button_radius = 2131165726;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165727;
    public static final int mbridge_video_common_alertview_button_width = 2131165728;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165729;
    public static final int mbridge_video_common_alertview_content_size = 2131165730;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165731;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165732;
    public static final int mbridge_video_common_alertview_title_size = 2131165733;
}
