/*
 * Retrofit endpoint that posts a sync request and returns the server's wrapped list of synced
 * messages as an RxJava Observable.
 */
package info.cd120.im.message;

import info.cd120.im.entity.SyncReq;
import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.mobilenurse.data.model.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImSyncApi {

    @POST("im/getmsg")
    Observable<BaseResponse<List<SyncedIMMsg>>> fetchSyncedMessages(@Body SyncReq syncReq);
}
