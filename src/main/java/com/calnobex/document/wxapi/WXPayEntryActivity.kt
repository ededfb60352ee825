/*
 * Receives WeChat payment results and relays them to the rest of the app. The SDK passes each
 * incoming intent, whether at creation or on redelivery, to onResp. onResp shows a toast,
 * broadcasts a "weixin.pay" intent limited to this package with a boolean "pay" extra, and closes
 * the activity. A message posted by WXViewModel replaces any dialog already shown and also
 * finishes the activity.
 */
package com.calnobex.document.wxapi

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.androidx.viewmodel.ext.android.viewModel

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI
    private val viewModel: WXViewModel by viewModel()
    private lateinit var dialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "com.calnobex.excel")
        api.handleIntent(intent, this)
        initialSub()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the response being handled.
        this.intent = intent
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}
    override fun onResp(resp: BaseResp) {
        val intent = Intent("weixin.pay").setPackage(packageName)
        // Only a pay-type response with ERR_OK sets "pay" to true; failures, cancels and every
        // other response type report false.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this,
                    "支付成功，VIP绑定中...",
                    Toast.LENGTH_SHORT).show()
                intent.putExtra("pay", true)
                // finish only schedules the close, so the broadcast below is still sent.
                finish()
            } else {
                Toast.makeText(this,
                    "未完成支付..",
                    Toast.LENGTH_SHORT).show()
                intent.putExtra("pay", false)
                finish()
            }
        } else {
            intent.putExtra("pay", false)
            finish()
        }
        sendBroadcast(intent)
    }

    override fun onDestroy() {
        // finish() follows the dialog, so its window goes with the activity.
        if (::dialog.isInitialized) dialog.dismiss()
        super.onDestroy()
    }

    private fun initialSub() {
        viewModel.apply {
            // Observed with the activity as owner, so messages arrive only while it is at least
            // started.
            this.dialogLiveData.observe(this@WXPayEntryActivity, Observer {
                // The old dialog is dismissed before it is replaced, so only one stays visible.
                if (::dialog.isInitialized) dialog.dismiss()
                dialog = AlertDialog.Builder(this@WXPayEntryActivity)
                    .setMessage(it)
                    .show()
                finish()
            })
        }
    }

}
