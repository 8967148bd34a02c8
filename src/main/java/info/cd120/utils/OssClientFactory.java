/*
 * A Kotlin no-argument function object that builds an OSSClient from the access key, secret key,
 * context and endpoint held by an OssUploader. Each invoke creates a new client with plain-text
 * key credentials, 60-second connection and socket timeouts, and at most two retries after a
 * failure.
 */
package info.cd120.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OssClientFactory extends Lambda<OSSClient> implements Function0<OSSClient> {

    final OssUploader config;

    OssClientFactory(OssUploader config) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.config = config;
    }

    @Override
    public final OSSClient invoke() {
        OSSPlainTextAKSKCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(
                config.accessKey, config.secretKey);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(60 * 1000); // 连接超时
        configuration.setSocketTimeout(60 * 1000); // Socket超时
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(config.context, config.endPoint, provider,
                configuration);
    }
}
