package androidx.coordinatorlayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int coordinatorLayoutStyle = 0x7f0401a2;


        public static final int keylines = 0x7f040342;
        public static final int layout_anchor = 0x7f04034d;
        public static final int layout_anchorGravity = 0x7f04034e;
        public static final int layout_behavior = 0x7f04034f;
        public static final int layout_dodgeInsetEdges = 0x7f040380;
        public static final int layout_insetEdge = 0x7f04038a;
        public static final int layout_keyline = 0x7f04038b;

        public static final int statusBarBackground = 0x7f040572;

        private attr() {
        }
    }

    public static final class id {
        public static final int bottom = 0x7f0b008d;
        public static final int end = 0x7f0b013a;
        public static final int left = 0x7f0b0212;
        public static final int none = 0x7f0b02bd;
        public static final int right = 0x7f0b02ff;
        public static final int start = 0x7f0b0363;
        public static final int top = 0x7f0b03a8;

        private id() {
        }
    }

    public static final class style {
        public static final int Widget_Support_CoordinatorLayout = 0x7f150564;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CoordinatorLayout = {0x7f040342, 0x7f040572};
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = {
                0x010100b3, 0x7f04034d, 0x7f04034e, 0x7f04034f,
                0x7f040380, 0x7f04038a, 0x7f04038b
        };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;

        private styleable() {
        }
    }
}
