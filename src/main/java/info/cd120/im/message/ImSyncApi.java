package info.cd120.im.message;

import info.cd120.im.entity.SyncReq;
import info.cd120.im.entity.SyncedIMMsg;
import info.cd120.network.response.BaseResponse;

import java.util.List;

public interface ImSyncApi {

    @m.c.m_2("im/getmsg")
    g.a.k_2<BaseResponse<List<SyncedIMMsg>>> fetchSyncedMessages(@m.c.a_2 SyncReq syncReq);
}
