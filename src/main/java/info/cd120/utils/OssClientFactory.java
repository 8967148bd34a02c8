package info.cd120.utils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

import h.f.a.a_2;
import support.internal.j_2;

final class OssClientFactory extends j_2<OSSClient> implements a_2<OSSClient> {

    final OssUploader config;

    OssClientFactory(OssUploader config) {
        super(0);
        this.config = config;
    }

    @Override
    public final OSSClient b() {
        OSSPlainTextAKSKCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(
                OssUploader.getAccessKey(config), OssUploader.getSecretKey(config));
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(60 * 1000); // 连接超时
        configuration.setSocketTimeout(60 * 1000); // Socket超时
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数
        return new OSSClient(OssUploader.getContext(config), OssUploader.getEndPoint(config), provider,
                configuration);
    }
}
