/*
 * Stand-in for Alibaba ACCS (com.taobao.accs, the transport under the Umeng push SDK; Android-native
 * only): the settings of one ACCS client, named by its tag.
 */
package com.taobao.accs;

public final class AccsClientConfig {

    final String appSecret;
    final String tag;

    private AccsClientConfig(Builder builder) {
        appSecret = builder.appSecret;
        tag = builder.tag;
    }

    public static final class Builder {

        private String appSecret;
        private String tag;

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
