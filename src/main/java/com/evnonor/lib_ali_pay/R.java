package com.evnonor.lib_ali_pay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0f00a3;

        private string() {
        }
    }
}
