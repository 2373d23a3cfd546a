/*
 * Shows the details of one alliance brand and lets the user share it. initData reads id,
 * businessId and sharePic from the launching intent and calls getData, whose success callback
 * fills the text views and stores the brand image address in picUrl. That image address, the id
 * and the brand name text then flow into every share path. The title's right button opens a bottom
 * popup with four targets: a WeChat chat, the WeChat timeline, an SMS to a picked contact, and a
 * QR code screen. The SMS path goes through the contact picker and comes back in onActivityResult
 * under request code 1000.
 */
package com.lc.card.ui.activity

import android.graphics.Bitmap
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.conn.BusinessFindOneAsyGet
import com.lc.card.inter.CallShangBack
import com.lc.card.util.Util
import com.lc.card.view.AShareDialog
import com.lc.card.view.PopWindow
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zcx.helper.glide.GlideLoader
import com.zcx.helper.http.AsyCallBack

class BrandAllianceDetailsActivity : BaseActivity() {
    /**
     * Phone number of the contact picked for SMS sharing. It is reset and refilled in
     * onActivityResult before being put into the smsto uri.
     */
    private var usernumber = ""
    /**
     * Assigned only in onActivityResult. Because it is lateinit, reading it before the first
     * contact pick throws UninitializedPropertyAccessException.
     */
    lateinit var uri: Uri
    /**
     * Created and registered in onCreate. Both WeChat share handlers call sendReq on it, so they
     * depend on onCreate having run.
     */
    lateinit var iwxapi: IWXAPI
    /**
     * Rebuilt on every share tap. The field keeps the latest instance so the nested confirm and
     * cancel callbacks can dismiss it.
     */
    var aShareDialog: AShareDialog? = null
    /**
     * Replaced each time showSharePopWindow runs. cancel_tv dismisses whichever popup is stored
     * here at that moment.
     */
    var popupWindow: PopWindow? = null

    @BindView(R.id.title_right_tv) lateinit var title_right_tv: TextView
    @BindView(R.id.title_tv) lateinit var titleTv: TextView
    @BindView(R.id.back_ll) lateinit var back_ll: LinearLayout

    @BindView(R.id.brand_details_riv) lateinit var brandDetailsIv: ImageView

    @BindView(R.id.brand_details_name_tv) lateinit var brandNameTv: TextView
    @BindView(R.id.brand_details_city_tv) lateinit var brandCity: TextView
    @BindView(R.id.brand_details_responsible_tv) lateinit var brandResponsibleTv: TextView
    @BindView(R.id.brand_details_range_tv) lateinit var brandRangeTv: TextView
    @BindView(R.id.brand_details_scale_tv) lateinit var brandScaleTv: TextView
    @BindView(R.id.brand_details_phone_tv) lateinit var brandPhoneTv: TextView
    @BindView(R.id.brand_details_address_tv) lateinit var brandAddressTv: TextView
    @BindView(R.id.brand_details_intro_tv) lateinit var brandIntroTv: TextView

    @BindView(R.id.look_more_tv) lateinit var lookMoreTv: TextView

    /**
     * These are nullable because getStringExtra returns null when an extra is missing. id is sent
     * to the server and placed in every share link; businessId is only compared with id; sharePic,
     * when not empty, is preferred over picUrl for the story screen.
     */
    var id: String? = ""
    var picUrl: String? = ""
    var businessId: String? = ""
    var sharePic: String? = ""
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_alliance_details)
        // iwxapi is lateinit, so it must be set here before any share click handler can use it.
        iwxapi = WXAPIFactory.createWXAPI(context, Util.weixin_APPID, true)
        iwxapi.registerApp(Util.weixin_APPID)
    }
    lateinit var unbinder: Unbinder
    override fun findView()
    {
        // Fills every @BindView field. Touching any of those lateinit views before this call
        // throws.
        unbinder = ButterKnife.bind(this)
    }
    override fun initView()
    {
        titleTv.setText(R.string.alliance_brand)
        title_right_tv.setText("分享")
    }
    override fun initData()
    {
        id = intent.getStringExtra("id")
        businessId = intent.getStringExtra("businessId")
        sharePic = intent.getStringExtra("sharePic")
        // The request reads id, so id has to be taken from the intent first.
        getData()
    }
    override fun bindEvent()
    {
        lookMoreTv.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                // Uses request code 10, which onActivityResult here does not act on. The picture
                // extra falls back to picUrl, for example when sharePic is "" or null.
                startActivityForResult(Intent(context, MyStoryActivity::class.java).setAction(BrandAllianceDetailsActivity::class.java.name).putExtra("canComment", "").putExtra("userId", BaseApplication.basePreferences.userId).putExtra("storyId", id).putExtra("name", brandNameTv.text.toString()).putExtra("cardId", "").putExtra("picUrl", if (sharePic.isNullOrEmpty()) picUrl else sharePic).apply {
                    // Both branches send type "6"; only IsMine differs. Kotlin's == treats two
                    // nulls as equal, so if both extras are missing, IsMine is "1".
                    if (businessId == id)
                    {
                        putExtra("type", "6")
                        putExtra("IsMine", "1")
                    }
                    else
                    {
                        putExtra("type", "6")
                        putExtra("IsMine", "0")
                    }
                }, 10)
            }
        })
        back_ll.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        title_right_tv.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                showSharePopWindow()
            }
        })
    }

    private fun getData() {
        // The request runs asynchronously with setId(id). Views are filled only in onSuccess, so
        // until then picUrl stays "" and the name view keeps its layout text.
        BusinessFindOneAsyGet(object : AsyCallBack<BusinessFindOneAsyGet.BusinessBrandInfo>() {
            override fun onSuccess(toast:String?,type:Int,data: BusinessFindOneAsyGet.BusinessBrandInfo?)
            {
                super.onSuccess(toast, type, data)
                // If the response is null, the whole block is skipped. Inside the inner run, names
                // such as name, city and phone resolve to properties of the nested data object.
                data?.run {
                    this.data.run {
                        GlideLoader.getInstance().get(this.file800, brandDetailsIv)
                        // Stored so that the WeChat thumbnails and the QR code screen use the same
                        // image as the header.
                        picUrl = file800
                        brandNameTv.text = name
                        brandCity.text = city
                        brandResponsibleTv.text = people
                        brandRangeTv.text = range
                        brandScaleTv.text = scale
                        brandPhoneTv.text = phone
                        brandAddressTv.text = address
                        brandIntroTv.text = info
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // Shows the message text that the failure callback passes in.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setId(id).execute(false)
    }

    private fun showSharePopWindow() {
        // A new popup is inflated on every tap; the previous one is not reused.
        popupWindow = PopWindow(context, R.layout.view_share_card_pop)

        /*在窗口底部显示popupWindow*/
        popupWindow!!.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)

        popupWindow!!.animationStyle = android.R.style.Animation_InputMethod

        /*设置半透明的背景*/
        val layoutParams = window.attributes
        // Dims the whole activity window while the popup is open. The dismiss listener below sets
        // the alpha back to 1.
        layoutParams.alpha = 0.5f
        window.attributes = layoutParams

        /*设置popupWindow取消事件监听*/
        popupWindow!!.setOnDismissListener {
            val layoutParams = window.attributes
            layoutParams.alpha = 1f
            window.attributes = layoutParams
        }
        /*获取popupWindow每个控件*/
        val share_we_chat_friend_ll = popupWindow!!.contentView.findViewById<LinearLayout>(R.id.share_we_chat_friend_ll)
        val share_we_chat_quan_ll = popupWindow!!.contentView.findViewById<LinearLayout>(R.id.share_we_chat_quan_ll)
        val share_message_ll = popupWindow!!.contentView.findViewById<LinearLayout>(R.id.share_message_ll)
        val share_q_r_code_ll = popupWindow!!.contentView.findViewById<LinearLayout>(R.id.share_q_r_code_ll)
        val cancel_tv = popupWindow!!.contentView.findViewById<TextView>(R.id.cancel_tv)
        share_we_chat_friend_ll.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                aShareDialog = AShareDialog(context, R.style.MyDialog,"1", "联盟名片", "请点击我的故事，了解我只需一分钟！【联盟名片】")
                aShareDialog!!.show()
                aShareDialog!!.setCallBack(object:CallShangBack<String> {
                    override fun onClickConfirm(title: String, description: String)
                    {
                        aShareDialog!!.dismiss()
                        // The thumbnail comes from picUrl, which stays empty until getData
                        // succeeds. On error nothing is shared and a toast says the share failed.
                        Util.getImage(picUrl, object : Util.HttpCallBackListener {
                            override fun onFinish(bitmap:Bitmap)
                            {
                                runOnUiThread {
                                    // 初始化一个 WXWebpageObject 对象
                                    val webPage = WXWebpageObject()
                                    webPage.webpageUrl = "http://www.brandcard.example/appweb/getFirmPermit.action?flag=3&referee=" + BaseApplication.basePreferences.userId + "&id=" + id
                                    val msg = WXMediaMessage(webPage)
                                    // An empty title or description from the dialog falls back to
                                    // the same default texts the dialog was built with.
                                    if (title.isNullOrEmpty())
                                    {
                                        msg.title = "联盟名片"
                                    }
                                    else
                                    {
                                        msg.title = title
                                    }
                                    if (description.isNullOrEmpty())
                                    {
                                        msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】"
                                    }
                                    else
                                    {
                                        msg.description = description
                                    }
                                    // 设置消息的缩略图
                                    msg.setThumbImage(bitmap)
                                    var req = SendMessageToWX.Req()
                                    // The current time in milliseconds gives each request its own
                                    // transaction string, so responses can be told apart.
                                    req.transaction = Util.buildTransaction(System.currentTimeMillis().toString())
                                    req.message = msg
                                    // In the WeChat SDK, scene 0 is a chat session; the timeline
                                    // handler below uses 1.
                                    req.scene = 0

                                    iwxapi.sendReq(req)
                                }
                            }
                            override fun onError(e: Exception) {
                                e.printStackTrace()
                                runOnUiThread {
                                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                    }
                    override fun onCancel() {
                        aShareDialog!!.dismiss()
                    }
                })
            }
        })

        share_we_chat_quan_ll.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                aShareDialog = AShareDialog(context, R.style.MyDialog,"2", "请点击我的故事，了解我只需一分钟！【联盟名片】", "")
                aShareDialog!!.show()
                aShareDialog!!.setCallBack(object:CallShangBack<String> {
                    override fun onClickConfirm(title: String, description: String)
                    {
                        aShareDialog!!.dismiss()
                        // This has the same thumbnail dependency on picUrl as the chat share: an
                        // empty picUrl leads to onError and the failure toast.
                        Util.getImage(picUrl, object : Util.HttpCallBackListener {
                            override fun onFinish(bitmap:Bitmap) {
                                runOnUiThread {
                                    // 初始化一个 WXWebpageObject 对象

                                    val webPage = WXWebpageObject()
                                    webPage.webpageUrl = "http://www.brandcard.example/appweb/getFirmPermit.action?flag=3&referee=" + BaseApplication.basePreferences.userId + "&id=" + id
                                    val msg = WXMediaMessage(webPage)
                                    if (title.isNullOrEmpty())
                                    {
                                        msg.title = "请点击我的故事，了解我只需一分钟！【联盟名片】"
                                    }
                                    else
                                    {
                                        msg.title = title
                                    }
                                    // The timeline message always carries this fixed description;
                                    // the description typed in the dialog is ignored.
                                    msg.description = "请点击我的故事，了解我只需一分钟！【联盟名片】"
                                    // 设置消息的缩略图
                                    msg.setThumbImage(bitmap)
                                    var req = SendMessageToWX.Req()
                                    req.transaction = Util.buildTransaction(System.currentTimeMillis().toString())
                                    req.message = msg
                                    req.scene = 1
                                    iwxapi.sendReq(req)
                                }
                            }

                            override fun onError(e: Exception) {
                                e.printStackTrace()
                                runOnUiThread {
                                    Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show()
                                }
                            }
                        })
                    }

                    override fun onCancel() {
                        aShareDialog!!.dismiss()
                    }
                })
            }
        })

        share_message_ll.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                // Opens the system contact picker. The chosen contact comes back in
                // onActivityResult with code 1000.
                startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1000)
            }
        })
        share_q_r_code_ll.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                // The brand id is passed as cardId and the brand name is read from the view. So if
                // getData has not succeeded yet, the name is whatever the layout shows.
                startActivity(Intent(context, ShareQRCodeActivity::class.java).putExtra("cardId", id).putExtra("name", brandNameTv.text.toString()).putExtra("company", "").putExtra("post", "").putExtra("pic",picUrl).putExtra("flag", "1"))
            }
        })
        cancel_tv.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view: View?)
            {
                // Dismissing here also triggers the listener that restores the window alpha.
                popupWindow!!.dismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent1: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent1)
        // Only the contact-picker result is handled. Request code 10 from the story screen falls
        // through unhandled.
        if (1000 == requestCode)
        {
            if (resultCode == RESULT_OK)
            {
                if (null != intent1)
                {
                    val resolver = contentResolver
                    //   查询通讯录
                    val phoneCursor = managedQuery(intent1.data, null, null, null, null)
                    phoneCursor.moveToFirst()
                    val phoneName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    //   获取联系人ID
                    var phoneID = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID))
                    // Looks up all phone rows belonging to the contact id. The !! throws if the
                    // provider returns null instead of a cursor.
                    val cursorPhone: Cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + phoneID, null, null)!!
                    // Every phone row of the contact overwrites usernumber, so the last number
                    // returned wins. If the contact has no number, usernumber stays empty.
                    usernumber = ""
                    while (cursorPhone.moveToNext())
                    {
                        //   获取联系人电话
                        usernumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    }
                    cursorPhone.close()
                    // With no number found, the uri is just "smsto:" and the composer opens with
                    // only the body.
                    uri = Uri.parse("smsto:$usernumber")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    // The body combines the share text with a link built from the brand id and
                    // flag=3.
                    intent.putExtra("sms_body", "请点击我的故事，了解我只需一分钟！【联盟名片】http://www.brandcard.example/appweb2/firm.action?id=" + id + "&flag=3")
                    startActivity(intent)
                }
            }
        }
    }
}
