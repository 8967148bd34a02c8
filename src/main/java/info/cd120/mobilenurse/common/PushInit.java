/*
 * Sets up push messaging. initSdks configures the push connection client with tag "default",
 * pre-initialises the push SDK and then may call initUmeng. initUmeng runs full initialisation,
 * installs the message and click handlers through configurePush and registers the device with a
 * PushRegisterCallback that stores the token.
 */
package info.cd120.mobilenurse.common;

import android.content.Context;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;

public class PushInit {

  /**
   * Shared log tag for the push classes, reached by them through getTag.
   */
  private static final String TAG = "G";

  static String getTag() {
    return TAG;
  }

  public static void initUmeng(Context context) {

    UMConfigure.init(context,"YOUR_UMENG_APP_KEY","Umeng",1,"YOUR_UMENG_MESSAGE_SECRET");

    PushAgent pushAgent = PushAgent.getInstance(context);

    // configurePush fetches the same PushAgent through getInstance and attaches the handlers to
    // it.
    configurePush(context);
    pushAgent.register(new PushRegisterCallback(context));
  }

  public static boolean isMainProcess(Context context) {
    return UMUtils.isMainProgress(context);
  }

  public static void initSdks(Context context){

    // Any exception in the client setup is printed and swallowed, so the pre-initialisation below
    // still runs.
    try {

      AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
      builder.setAppSecret("YOUR_UMENG_MESSAGE_SECRET");
      builder.setTag("default");
      ACCSClient.init(context, builder.build());

      TaobaoRegister.setAccsConfigTag(context, "default");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // 预初始化
    UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");

    // 判断是否在主进程中
    if(!isMainProcess(context)){
      initUmeng(context);
    }
  }

  private static void configurePush(Context context) {
    PushAgent pushAgent = PushAgent.getInstance(context);
    pushAgent.setDisplayNotificationNumber(0);
    //处理收到的通知
    pushAgent.setMessageHandler(new PushMessageHandler());
    //处理用户对通知的点击事件
    pushAgent.setNotificationClickHandler(new PushClickHandler());
  }
}
