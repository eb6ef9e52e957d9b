package com.lormevia.hulu;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int image_1=0x7f020001;
        public static final int image_10=0x7f020002;
        public static final int image_2=0x7f020003;
        public static final int image_3=0x7f020004;
        public static final int image_4=0x7f020005;
        public static final int image_5=0x7f020006;
        public static final int image_6=0x7f020007;
        public static final int image_7=0x7f020008;
        public static final int image_8=0x7f020009;
        public static final int image_9=0x7f02000a;
    }
    public static final class id {
        public static final int Button10s=0x7f090001;
        public static final int Button15s=0x7f090002;
        public static final int Button1dianJi=0x7f090009;
        public static final int Button20s=0x7f090003;
        public static final int Button2close=0x7f09000b;
        public static final int Button5jieShao=0x7f090005;
        public static final int Button5s=0x7f090000;
        public static final int Button6kaiFa=0x7f090006;
        public static final int TextView1ciShu=0x7f09000a;
        public static final int TextView2=0x7f090008;
        public static final int TextViewDuanWei=0x7f090007;
        public static final int TextViewMax=0x7f09000c;
        public static final int flBannerContainer=0x7f090004;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int main2=0x7f030001;
        public static final int main3=0x7f030002;
        public static final int main4=0x7f030003;
        public static final int main5=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
