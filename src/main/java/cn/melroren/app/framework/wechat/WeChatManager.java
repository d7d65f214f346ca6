/*
 * Sends a bitmap to a WeChat chat session through the WeChat SDK. Each call creates an API object
 * and registers it with the app id, wraps the bitmap in an image message, and hands the request to
 * the SDK. The boolean it returns is the SDK's answer to sendReq.
 */
package cn.melroren.app.framework.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import cn.melroren.app.framework.base.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares through the WeChat SDK under Constants.APP_ID.
 */
public class WeChatManager {
    /**
     * Sends the picture to a WeChat chat; false when the SDK could not hand it to WeChat.
     */
    public static boolean wxSharePicByBit(Context context, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID, true);
        api.registerApp(Constants.APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Example: a call at millisecond 1000 gets the transaction img1000, so each call carries
        // its own id.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = new WXMediaMessage(new WXImageObject(bitmap));
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
