package androidx.transition;

public final class R {
    public static final class id {
        public static final int action_container = 2131362092;
        public static final int action_divider = 2131362102;
        public static final int action_image = 2131362128;
        public static final int action_text = 2131362166;
        public static final int actions = 2131362171;
        public static final int async = 2131362186;
        public static final int blocking = 2131362193;
        public static final int chronometer = 2131362402;
        public static final int forever = 2131362545;
        public static final int ghost_view = 2131362549;
        public static final int ghost_view_holder = 2131362550;
        public static final int icon = 2131362568;
        public static final int icon_group = 2131362570;
        public static final int info = 2131362587;
        public static final int italic = 2131362589;
        public static final int line1 = 2131362600;
        public static final int line3 = 2131362601;
        public static final int normal = 2131362674;
        public static final int notification_background = 2131362675;
        public static final int notification_main_column = 2131362676;
        public static final int notification_main_column_container = 2131362677;
        public static final int parent_matrix = 2131362689;
        public static final int right_icon = 2131362712;
        public static final int right_side = 2131362713;
        public static final int save_non_transition_alpha = 2131362718;
        public static final int save_overlay_view = 2131362719;
        public static final int tag_transition_group = 2131362796;
        public static final int tag_unhandled_key_event_manager = 2131362797;
        public static final int tag_unhandled_key_listeners = 2131362798;
        public static final int text = 2131362803;
        public static final int text2 = 2131362804;
        public static final int time = 2131362827;
        public static final int title = 2131362828;
        public static final int transition_current_scene = 2131362837;
        public static final int transition_layout_save = 2131362838;
        public static final int transition_position = 2131362839;
        public static final int transition_scene_layoutid_cache = 2131362840;
        public static final int transition_transform = 2131362841;
    }
}
