/*
 * Shares a web page link through the WeChat Open SDK: share builds a webpage message with the
 * given title and description, attaches the app logo as a JPEG thumbnail and sends it either to a
 * chat or to the timeline. Each call creates a new API object and stores it in the static field
 * before sending.
 */
package com.cytevel.gkld.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cytevel.gkld.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WXShareUtils {
    private static IWXAPI api;

    public static void share(Context context, String url, String title, String content, boolean isSession) {
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "for_andoid_share";
        req.message = msg;
        // isSession true targets a single chat session, false the shared timeline.
        req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
