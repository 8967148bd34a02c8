/*
 * Uploads a local file to an Alibaba Cloud OSS bucket and returns a presigned public URL for it.
 * The OSSClient is built lazily on first use from the stored context, keys and endpoint, and each
 * request is signed locally with the key pair. upload blocks on the caller's thread; uploadAsync
 * wraps it in a Single through UploadOnSubscribe, runs it on the io scheduler and delivers the
 * result or error on the Android main thread through OssSuccessConsumer and OssErrorConsumer.
 * PutInfo carries the file path, the bucket and the key prefix.
 */
package info.cd120.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OssUploader {
  final Context context;
  final String accessKey;
  final String secretKey;
  final String endPoint;
  /**
   * Created at most once, on the first getOssClient call, so constructing an uploader does no SDK
   * setup.
   */
  private final Lazy<OSSClient> ossClient;

  public OssUploader(Context context, String accessKey, String secretKey, String endPoint) {
    this.context = context;
    this.accessKey = accessKey;
    this.secretKey = secretKey;
    this.endPoint = endPoint;
    ossClient = LazyKt.lazy(new Function0<OSSClient>() {
      @Override
      public OSSClient invoke() {
        // Content to sign is signed with the access and secret key through OSSUtils.sign, so the
        // client needs no separate token service.
        OSSCustomSignerCredentialProvider provider = new OSSCustomSignerCredentialProvider() {
          @Override
          public String signContent(String contentToSign) {
            return OSSUtils.sign(accessKey, secretKey, contentToSign);
          }
        };
        return new OSSClient(context, endPoint, provider, new ClientConfiguration());
      }
    });
  }

  private OSSClient getOssClient() {
    return ossClient.getValue();
  }

  public final String upload(PutInfo info) throws ClientException, ServiceException {
    // The object key is the prefix plus the file's base name, e.g. key "avatars" and path
    // "/cache/123.png" give "avatars/123.png".
    String objkey = info.getKey() + "/" + new File(info.getPath()).getName();
    // Blocking put; SDK failures surface as ClientException or ServiceException and skip the rest
    // of the method.
    getOssClient().putObject(new PutObjectRequest(info.getBucket(), objkey, info.getPath()));
    // Existence is checked with a second request before a URL is built; if the object is not found
    // the method returns an empty string, which uploadAsync still delivers as a success.
    if (getOssClient().doesObjectExist(info.getBucket(), objkey)) {
      return getOssClient().presignPublicObjectURL(info.getBucket(), objkey);
    } else {
      return "";
    }
  }

  /**
   * The Disposable returned by subscribe is discarded, so callers get no handle to cancel the
   * upload; the CheckResult lint is suppressed for that.
   */
  @SuppressLint("CheckResult")
  public final void uploadAsync(PutInfo info, Function1<? super String, Unit> onSuccess,
      Function1<? super Throwable, Unit> onError) {
    // upload runs on an io thread and its result or exception is delivered on the main thread, so
    // both callbacks may touch views.
    Single.create(new UploadOnSubscribe(this, info))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new OssSuccessConsumer(onSuccess), new OssErrorConsumer(onError));
  }

  /**
   * Value holder; equals, hashCode and toString each use all three fields.
   */
  public static final class PutInfo {
    private final String path;
    private final String bucket;
    private final String key;

    public PutInfo(String path, String bucket, String key) {
      this.path = path;
      this.bucket = bucket;
      this.key = key;
    }

    public final String getBucket() {
      return bucket;
    }

    public final String getKey() {
      return key;
    }

    public final String getPath() {
      return path;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof PutInfo) {
          PutInfo other = (PutInfo) o;
          if (Objects.equals(path, other.path) && Objects.equals(bucket, other.bucket)
              && Objects.equals(key, other.key)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String path = this.path;
      // Multiplier-31 hash over path, bucket and key in that order, with 0 for a null field, so
      // PutInfos equal by equals hash equally.
      int result = (path != null ? path.hashCode() : 0) * 31;
      String bucket = this.bucket;
      result = (result + (bucket != null ? bucket.hashCode() : 0)) * 31;
      String key = this.key;
      return result + (key != null ? key.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "PutInfo(path=" + path + ", bucket=" + bucket + ", key=" + key + ")";
    }
  }
}
