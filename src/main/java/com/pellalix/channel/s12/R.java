package com.pellalix.channel.s12;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020004;
        public static final int xml_seat_shape=0x7f02000a;
        public static final int weix=0x7f020009;
        public static final int ali=0x7f020000;
        public static final int bank=0x7f020003;
        public static final int ipone=0x7f020005;
        public static final int yuan=0x7f02000b;
        public static final int zhif=0x7f02000c;
        public static final int quan=0x7f020008;
        public static final int ok=0x7f020006;
        public static final int okx=0x7f020007;
    }
    public static final class dimen {
        /** 视图参数通用尺寸
         * Default screen margins, per the Android Design guidelines
XML布局通用尺寸各个组件大小
         */
        public static final int activity_horizontal_margin =0x7f050000;
        public static final int activity_vertical_margin =0x7f050001;
        public static final int updatebar_content_height =0x7f050002;
        public static final int updatebar_height =0x7f050003;
        public static final int updatebar_padding =0x7f050004;
    }
    public static final class string {
        public static final int hello_world =0x7f070004;
        public static final int action_settings =0x7f070000;
        public static final int app_name =0x7f070001;
        public static final int d =0x7f070002;
        public static final int drop_dowm =0x7f070003;
        public static final int lastUpdateTime =0x7f070005;
        public static final int load_full =0x7f070006;
        public static final int loading =0x7f070007;
        public static final int more =0x7f070008;
        public static final int no_data =0x7f070009;
        public static final int pull_to_refresh =0x7f07000a;
        public static final int release_to_refresh =0x7f07000b;
        public static final int release_update =0x7f07000c;
        public static final int seen_more =0x7f07000d;
        public static final int title_activity_alert_pwd =0x7f07000e;
        public static final int title_activity_base =0x7f07000f;
        public static final int title_activity_bind_phone_select =0x7f070010;
        public static final int title_activity_game_recommend =0x7f070011;
        public static final int title_activity_gift_box =0x7f070012;
        public static final int title_activity_gift_center =0x7f070013;
        public static final int title_activity_ke_fu =0x7f070014;
        public static final int title_activity_main =0x7f070015;
        public static final int title_activity_message_center =0x7f070016;
        public static final int title_activity_new_pay_center =0x7f070017;
        public static final int title_activity_phone_card_pay =0x7f070018;
        public static final int title_activity_phone_input_up =0x7f070019;
        public static final int title_activity_set_account_safe =0x7f07001a;
        public static final int title_activity_test =0x7f07001b;
        public static final int title_activity_user_center =0x7f07001c;
    }
    public static final class menu {
        public static final int alert_pwd =0x7f080000;
        public static final int base =0x7f080001;
        public static final int bind_phone_select =0x7f080002;
        public static final int find_pwd =0x7f080003;
        public static final int game_recommend =0x7f080004;
        public static final int gift_box =0x7f080005;
        public static final int gift_center =0x7f080006;
        public static final int ke_fu =0x7f080007;
        public static final int main =0x7f080008;
        public static final int message_center =0x7f080009;
        public static final int new_pay_center =0x7f08000a;
        public static final int phone_card_pay =0x7f08000b;
        public static final int phone_input_u =0x7f08000c;
        public static final int set_account_safe =0x7f08000d;
        public static final int test =0x7f08000e;
        public static final int user_center =0x7f08000f;
    }
    public static final class style {
        /**
            Base application theme, dependent on API level. This theme is replaced
            by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
         */
        public static final int AppBaseTheme =0x7f060001;
        /**
            Application theme.
         */
        public static final int AppTheme =0x7f060002;
        public static final int MyTransparent =0x7f060003;
    }
    public static final class id {
        public static final int action_settings =0x7f0a0008;
        public static final int user=0x7f0a0001;
        public static final int pass=0x7f0a0002;
        public static final int regest=0x7f0a0003;
        public static final int LinearLayout1=0x7f0a0000;
        public static final int iv_image=0x7f0a0004;
        public static final int tv_name=0x7f0a0005;
        public static final int pb_progress=0x7f0a0006;
        public static final int tv_state=0x7f0a0007;

    }
    public static final class layout {
        public static final int activity_main =0x7f030000;
        //通知栏布局
        public static final int notification_item =0x7f030001;
    }
    public static final class anim {
        public static final int rotate_down = 0x7f040000;
        public static final int rotate_up = 0x7f040001;
        public static final int scrollanimleft = 0x7f040002;
        public static final int scrollanimright = 0x7f040003;

    }
}
