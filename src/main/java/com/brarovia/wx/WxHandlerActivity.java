/*
 * Receives the results WeChat sends back to the app and passes them to the shared IWXAPI held by
 * YKTApplication, which calls back onReq or onResp. Both onCreate and onNewIntent hand over the
 * current intent, so a result reaches the handler whether this activity is new or reused. For an
 * authorization response, onResp turns the error code and state into a result number, stores it on
 * YKTApplication as a WxLoginResponseEvent with a flag, and then finishes. For a send-message
 * response it only finishes, whatever the error code.
 */
package com.brarovia.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarovia.newyunketang.YKTApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WxHandlerActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application has no API object, the intent is dropped and the activity stays open,
        // because only onResp calls finish.
        IWXAPI api = YKTApplication.getInstance().getWxApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so the getIntent call below returns this new intent rather than the
        // one that first created the activity.
        setIntent(intent);
        IWXAPI api = YKTApplication.getInstance().getWxApi();
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            // Both the class and the command type must match; any other response falls through to
            // the send-message check below.
            if (resp instanceof SendAuth.Resp && resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                final SendAuth.Resp authResp = (SendAuth.Resp) resp;
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        String state = authResp.state;
                        String code = authResp.code;
                        // Only the state "wechat_login" gives result 1 with the code. An empty or
                        // different state gives 4 with no code, so an authorization this login did
                        // not start counts as a failure.
                        if (!TextUtils.isEmpty(state)) {
                            if (state.equals("wechat_login")) {
                                response(1, code);
                            } else {
                                response(4, null);
                            }
                        } else {
                            response(4, null);
                        }
                        break;
                    // Result numbers used here: 1 success, 2 cancelled by the user, 3 denied, 4
                    // any other failure.
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        response(3, null);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        response(2, null);
                        break;
                    default:
                        response(4, null);
                }
                // Runs after every authorization branch, so the activity closes once the result is
                // stored.
                finish();
            }
            // Every branch finishes without recording anything, so a share result is never
            // reported through YKTApplication.
            if (resp instanceof SendMessageToWX.Resp && resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * Replaces any earlier event on the application; code is null except for result 1.
     */
    private void response(int error, String code) {
        YKTApplication.getInstance().isWxLoginResponse = true;
        YKTApplication.getInstance().wx_response_event = new WxLoginResponseEvent(error, code);
    }
}
