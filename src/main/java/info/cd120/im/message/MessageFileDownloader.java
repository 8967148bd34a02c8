/*
 * Downloads the file attached to a message into app storage. The URL is checked and normalised,
 * its last path segment becomes the local file name, and the target folder is chosen by message
 * type. On completion, PictureDownloadCallback records the path before calling success. A missing
 * URL or a bad file name is reported through error instead of being thrown.
 */
package info.cd120.im.message;

import android.net.Uri;

import info.cd120.im.ImManager;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.utils.FileDownloader;
import info.cd120.utils.FileUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MessageFileDownloader {

    public static final MessageFileDownloader INSTANCE = new MessageFileDownloader();

    private MessageFileDownloader() {
    }

    public static final void download(IMMessage imMessage, Function0<Unit> success, Function1<? super Throwable, Unit> error) {
        String path;
        String url = imMessage.getUrl();
        boolean hasUrl = !(url == null || url.length() == 0);
        // A null or empty URL fails at once, and no request is made.
        if (!hasUrl) {
            error.invoke(new NullPointerException("Message url is null, businessId:" + imMessage.getBusinessId()));
            return;
        }
        // Encoded slashes are decoded first, so the last segment is the real name: a%2Fb.jpg
        // becomes a/b.jpg, which gives b.jpg.
        String fileUrl = StringsKt.replace(url, "%2F", "/", false);
        Uri uri = Uri.parse(fileUrl);
        String fileName = uri.getLastPathSegment();
        // Rejects names such as . or .. before any path is built from them.
        if (!isPlainFileName(fileName)) {
            error.invoke(new IllegalArgumentException("Message url has an invalid file name, businessId:" + imMessage.getBusinessId()));
            return;
        }
        // PICTURE files go to the pictures folder; every other type, sound included, goes to the
        // podcasts folder.
        switch (imMessage.getMessageType()) {
            case PICTURE:
                StringBuilder sb = new StringBuilder();
                sb.append(FileUtils.getPicturesDirectory(ImManager.INSTANCE.getContext()));
                sb.append(File.separator);
                sb.append(fileName);
                path = sb.toString();
                break;
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(FileUtils.getPodcastsDirectory(ImManager.INSTANCE.getContext()));
                sb2.append(File.separator);
                sb2.append(fileName);
                path = sb2.toString();
                break;
        }
        FileDownloader.DownloadRequest downloadRequest = new FileDownloader.DownloadRequest(fileUrl, path);
        FileDownloader fileDownloader = FileDownloader.INSTANCE;
        // Wraps success so the path is written to the message, and for pictures the image info is
        // stored, before success runs.
        PictureDownloadCallback pictureDownloadCallback = new PictureDownloadCallback(imMessage, success);
        fileDownloader.download(downloadRequest, pictureDownloadCallback, error);
    }

    private static boolean isPlainFileName(String name) {
        // A name is plain when File.getName leaves it unchanged, meaning it contains no separator;
        // a URL without a last segment has none.
        return name != null && name.equals(new File(name).getName()) && !name.equals(".") && !name.equals("..");
    }
}
