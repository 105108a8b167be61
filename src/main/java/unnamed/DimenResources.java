/*
 * Maps dimension names to int ids held in public static final fields, with no methods and no
 * instances. The values rise in declaration order, mostly by one, with occasional jumps such as
 * 2131165278 to 2131165302, so no two fields share a value.
 */
package unnamed;

/**
 * Dimension resource ids. Fields without an initializer here are assigned
 * in the static block below instead of being compile-time constants.
 */
public final class DimenResources
  {
  
  /**
   * Fields given a value in this declaration are compile-time constants, so the compiler copies
   * their values into every class that reads them, and changing one means recompiling those
   * readers. Fields left without a value are blank finals: they are not constants, cannot be used
   * as switch case labels or annotation arguments, and reading one triggers initialization of this
   * class.
   */
  public static final int
   abc_action_bar_content_inset_material = 2131165201, abc_action_bar_content_inset_with_nav = 2131165202,
   abc_action_bar_default_height_material = 2131165203, abc_action_bar_default_padding_end_material = 2131165204,
   abc_action_bar_default_padding_start_material = 2131165205, abc_action_bar_elevation_material = 2131165206,
   abc_action_bar_icon_vertical_padding_material = 2131165207, abc_action_bar_overflow_padding_end_material = 2131165208,
   abc_action_bar_overflow_padding_start_material = 2131165209, abc_action_bar_stacked_max_height,
   abc_action_bar_stacked_tab_max_width, abc_action_bar_subtitle_bottom_margin_material = 2131165212,
   abc_action_bar_subtitle_top_margin_material = 2131165213, abc_action_button_min_height_material = 2131165214,
   abc_action_button_min_width_material = 2131165215, abc_action_button_min_width_overflow_material = 2131165216,
   abc_alert_dialog_button_bar_height = 2131165217, abc_alert_dialog_button_dimen = 2131165218, abc_button_inset_horizontal_material = 2131165219,
   abc_button_inset_vertical_material = 2131165220, abc_button_padding_horizontal_material = 2131165221,
   abc_button_padding_vertical_material = 2131165222, abc_cascading_menus_min_smallest_width,
   abc_config_prefDialogWidth, abc_control_corner_material = 2131165225,
   abc_control_inset_material = 2131165226, abc_control_padding_material = 2131165227,
   abc_dialog_corner_radius_material = 2131165228, abc_dialog_fixed_height_major = 2131165229,
   abc_dialog_fixed_height_minor = 2131165230, abc_dialog_fixed_width_major = 2131165231,
   abc_dialog_fixed_width_minor = 2131165232, abc_dialog_list_padding_bottom_no_buttons = 2131165233,
   abc_dialog_list_padding_top_no_title = 2131165234, abc_dialog_min_width_major = 2131165235,
   abc_dialog_min_width_minor = 2131165236, abc_dialog_padding_material = 2131165237,
   abc_dialog_padding_top_material = 2131165238, abc_dialog_title_divider_material = 2131165239,
   abc_disabled_alpha_material_dark = 2131165240, abc_disabled_alpha_material_light = 2131165241,
   abc_dropdownitem_icon_width, abc_dropdownitem_text_padding_left,
   abc_dropdownitem_text_padding_right = 2131165244, abc_edit_text_inset_bottom_material = 2131165245,
   abc_edit_text_inset_horizontal_material = 2131165246, abc_edit_text_inset_top_material = 2131165247,
   abc_floating_window_z = 2131165248, abc_list_item_height_large_material = 2131165249,
   abc_list_item_height_material = 2131165250, abc_list_item_height_small_material = 2131165251,
   abc_list_item_padding_horizontal_material = 2131165252, abc_panel_menu_list_width = 2131165253,
   abc_progress_bar_height_material = 2131165254, abc_search_view_preferred_height,
   abc_search_view_preferred_width, abc_seekbar_track_background_height_material = 2131165257,
   abc_seekbar_track_progress_height_material = 2131165258, abc_select_dialog_padding_start_material = 2131165259,
   abc_switch_padding = 2131165260, abc_text_size_body_1_material = 2131165261,
   abc_text_size_body_2_material = 2131165262, abc_text_size_button_material = 2131165263,
   abc_text_size_caption_material = 2131165264, abc_text_size_display_1_material = 2131165265,
   abc_text_size_display_2_material = 2131165266, abc_text_size_display_3_material = 2131165267,
   abc_text_size_display_4_material = 2131165268, abc_text_size_headline_material = 2131165269,
   abc_text_size_large_material = 2131165270, abc_text_size_medium_material = 2131165271,
   abc_text_size_menu_header_material = 2131165272, abc_text_size_menu_material = 2131165273,
   abc_text_size_small_material = 2131165274, abc_text_size_subhead_material = 2131165275,
   abc_text_size_subtitle_material_toolbar = 2131165276, abc_text_size_title_material = 2131165277,
   abc_text_size_title_material_toolbar = 2131165278, compat_button_inset_horizontal_material = 2131165302,
   compat_button_inset_vertical_material = 2131165303, compat_button_padding_horizontal_material = 2131165304,
   compat_button_padding_vertical_material = 2131165305, compat_control_corner_material = 2131165306,
   compat_notification_large_icon_max_height = 2131165307, compat_notification_large_icon_max_width = 2131165308,
   disabled_alpha_material_dark = 2131165356, disabled_alpha_material_light = 2131165357,
   highlight_alpha_material_colored = 2131165361, highlight_alpha_material_dark = 2131165362,
   highlight_alpha_material_light = 2131165363, hint_alpha_material_dark = 2131165364,
   hint_alpha_material_light = 2131165365, hint_pressed_alpha_material_dark = 2131165366,
   hint_pressed_alpha_material_light = 2131165367, notification_action_icon_size = 2131165521,
   notification_action_text_size = 2131165522, notification_big_circle_margin = 2131165523,
   notification_content_margin_start = 2131165524, notification_large_icon_height = 2131165525,
   notification_large_icon_width = 2131165526, notification_main_column_padding_top = 2131165527,
   notification_media_narrow_margin = 2131165528, notification_right_icon_size = 2131165529,
   notification_right_side_padding_top = 2131165530, notification_small_icon_background_padding = 2131165531,
   notification_small_icon_size_as_large = 2131165532, notification_subtext_size = 2131165533,
   notification_top_pad = 2131165534, notification_top_pad_large_text = 2131165535,
   tooltip_corner_radius = 2131165543, tooltip_horizontal_padding = 2131165544,
   tooltip_margin = 2131165545, tooltip_precise_anchor_extra_offset,
   tooltip_precise_anchor_threshold, tooltip_vertical_padding = 2131165548,
   tooltip_y_offset_non_touch, tooltip_y_offset_touch;
  
  static {
   // Java requires each blank static final to be assigned exactly once in a static initializer, so
   // dropping or repeating any of these twelve assignments is a compile error. Each value fills
   // its field's place in the ascending sequence: 2131165210 sits between
   // abc_action_bar_overflow_padding_start_material at 2131165209 and
   // abc_action_bar_subtitle_bottom_margin_material at 2131165212.
   abc_action_bar_stacked_max_height = 2131165210;
   abc_action_bar_stacked_tab_max_width = 2131165211;
   // 2131165223 and 2131165224 fall between abc_button_padding_vertical_material at 2131165222 and
   // abc_control_corner_material at 2131165225.
   abc_cascading_menus_min_smallest_width = 2131165223;
   abc_config_prefDialogWidth = 2131165224;
   // Same pattern: 2131165242 and 2131165243 follow abc_disabled_alpha_material_light at
   // 2131165241, leaving abc_dropdownitem_text_padding_right at 2131165244.
   abc_dropdownitem_icon_width = 2131165242;
   abc_dropdownitem_text_padding_left = 2131165243;
   // These follow abc_progress_bar_height_material at 2131165254 and precede
   // abc_seekbar_track_background_height_material at 2131165257.
   abc_search_view_preferred_height = 2131165255;
   abc_search_view_preferred_width = 2131165256;
   // These two sit between tooltip_margin at 2131165545 and tooltip_vertical_padding at
   // 2131165548.
   tooltip_precise_anchor_extra_offset = 2131165546;
   tooltip_precise_anchor_threshold = 2131165547;
   // These two come after tooltip_vertical_padding at 2131165548, so they hold the highest values
   // in the class.
   tooltip_y_offset_non_touch = 2131165549;
   tooltip_y_offset_touch = 2131165550;
  }
  }
