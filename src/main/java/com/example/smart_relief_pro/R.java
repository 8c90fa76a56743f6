package com.example.smart_relief_pro;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int button_off = 2131034154;
        public static int button_on = 2131034155;
        public static int purple_200 = 2131034844;
        public static int purple_300 = 2131034845;
        public static int purple_500 = 2131034846;
        public static int purple_700 = 2131034847;
        public static int purple_900 = 2131034848;
        public static int teal_200 = 2131034861;
        public static int teal_700 = 2131034862;
        public static int white = 2131034865;
    }

    public static final class dimen {
        private dimen() {}

        public static int fab_margin = 2131099793;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165331;
        public static int ic_launcher_foreground = 2131165332;
        public static int rounded_toggle_button = 2131165414;
    }

    public static final class id {
        private id() {}

        public static int action_settings = 2131230787;
        public static int btConnect = 2131230822;
        public static int btSettings = 2131230823;
        public static int btStartI = 2131230824;
        public static int listFragment = 2131230972;
        public static int mainFragment = 2131230979;
        public static int nav_graph = 2131231041;
        public static int nav_host_fragment_content_main = 2131231043;
        public static int seekBarTime = 2131231135;
        /** Spinner in fragment_main.xml */
        public static int spinner = 2131231158;
        public static int tbVibro = 2131231194;
        public static int tbWarm = 2131231195;
        public static int textView = 2131231203;
        public static int tvName = 2131231231;
        public static int tvSeekTime = 2131231234;
        public static int tvSetTime = 2131231235;
        public static int tvTime2 = 2131231236;
        public static int tvValueSet = 2131231237;
        public static int tvtext = 2131231238;
        public static int volumeSeekBar = 2131231254;
    }

    public static final class layout {
        private layout() {}

        public static int content_main = 2131427357;
        public static int fragment_main = 2131427375;
    }

    public static final class menu {
        private menu() {}

        public static int menu_main = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_graph = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131820572;
        public static int connect = 2131820591;
        public static int default_selection = 2131820592;
        public static int perform_a_ripple = 2131820712;
        public static int seekName = 2131820718;
        public static int settings = 2131820719;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_Smart_Relief_Pro = 2131886200;
        public static int Theme_Smart_Relief_Pro = 2131886706;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
