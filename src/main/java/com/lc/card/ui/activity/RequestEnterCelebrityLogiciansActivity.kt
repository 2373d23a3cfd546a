/*
 * Runs the form for requesting entry as a celebrity: the user picks an avatar, which goes through
 * a permission request, the image picker and an OSS upload, then fills in name, intro and phone,
 * picks a column and a card from bottom popups, and submits with BecameFamousAsyPost. Popup and
 * network callbacks write the fields headFile, columnid and cardId, and the submit handler checks
 * them before posting. When launched with type "fail", the form is first refilled from
 * InfoByIdAsyGet. The activity returns result code 15 with a "type" extra of "0" on back and "1"
 * after a successful submit.
 */
package com.lc.card.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.StrictMode
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.jaiky.imagespickers.ImageConfig
import com.jaiky.imagespickers.ImageSelector
import com.lc.card.BaseActivity
import com.lc.card.BaseApplication
import com.lc.card.R
import com.lc.card.adapter.recyclerview.SelectCardRvAdapter
import com.lc.card.adapter.recyclerview.SelectColumnRvAdapter
import com.lc.card.bean.BaseBean
import com.lc.card.conn.BecameFamousAsyPost
import com.lc.card.conn.CardInfoAsyGet
import com.lc.card.conn.FamousAllTypeAsyGet
import com.lc.card.conn.InfoByIdAsyGet
import com.lc.card.inter.ClickCallBack
import com.lc.card.util.GlidePickLoader
import com.lc.card.util.Util
import com.lc.card.view.EmojiEditText
import com.lc.card.view.oss.OssService
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

import kr.co.namee.permissiongen.PermissionFail
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

/**
 * desc   : 请求入驻名人名士页面
 */
class RequestEnterCelebrityLogiciansActivity : BaseActivity() {

    /**
     * These views are bound by ButterKnife in findView, and as lateinit properties they throw
     * UninitializedPropertyAccessException if read before that binding.
     */
    @BindView(R.id.title_tv)
    lateinit var titleTv: TextView
    @BindView(R.id.title_right_tv)
    lateinit var titleRightTv: TextView
    @BindView(R.id.back_ll)
    lateinit var back_ll: LinearLayout
    @BindView(R.id.request_celebrity_head_iv)
    lateinit var uploadHeadIv: ImageView
    @BindView(R.id.request_celebrity_name_edt)
    lateinit var nameEdt: EmojiEditText
    @BindView(R.id.request_celebrity_personal_intro_edt)
    lateinit var introEdt: EditText
    @BindView(R.id.request_celebrity_phone_edt)
    lateinit var phoneEdt: EditText
    @BindView(R.id.request_celebrity_column_tv)
    lateinit var columnTv: TextView

    var unbinder: Unbinder? = null

    @BindView(R.id.request_celebrity_column_ll)
    lateinit var request_celebrity_column_ll: LinearLayout

    @BindView(R.id.request_celebrity_choose_card_tv)
    lateinit var request_celebrity_choose_card_tv: TextView

    /**
     * Column id is nullable because it is copied straight from the adapter callback's typeId or
     * the server's typeId, and submit checks only the column label, not this id.
     */
    var columnid: String? = ""//栏目id
    /**
     * Full URL of the uploaded avatar: empty until an upload reports completion or getInfoById
     * fills it in, and submit refuses while it is empty.
     */
    var headFile: String = ""//头像地址
    /**
     * Set by tapping a card in the card popup or by getInfoById; used to preselect that card when
     * the popup reloads and required at submit.
     */
    var cardId: String = ""//名片id
    /**
     * Read from the launching intent's "type" extra; only "fail" changes behaviour.
     */
    var type: String = ""//界面类型(fail为失败)

    /**
     * Passed to the image picker as its request code and matched again in onActivityResult to
     * recognise the avatar result.
     */
    val REQUEST_HEAD = 10

    /**
     * OSS object name of the most recent avatar upload; progress callbacks compare their own
     * captured name against it so only the latest upload can set headFile.
     */
    var ossFilePath: String? = ""//头像路径

    lateinit var imageConfig: ImageConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_enter_celebrity_logicians)
        // Keeps the soft keyboard hidden when the screen opens, even though the form starts with
        // EditTexts.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.join_request)
        titleRightTv.setText(R.string.submit)
    }

    override fun initData() {
        var intent = intent
        type = intent.getStringExtra("type")
        // Only the "fail" value triggers the refill request; any other value leaves the form empty
        // for a new request.
        if (type == "fail") {//请求入驻失败
            getInfoById()
        }
    }

    override fun bindEvent() {
        back_ll.setOnClickListener {
            // Result code 15 with type "0" tells the caller nothing was submitted; upLoadInfo
            // returns the same code with "1".
            setResult(15, Intent().putExtra("type", "0"))
            finish()
        }

//        选择头像
        uploadHeadIv.setOnClickListener {
//          请求动态权限
            PermissionGen.needPermission(this, 100, arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"))
        }

//      栏目列表弹框
        request_celebrity_column_ll.setOnClickListener {
            initPopWindow(it)
        }

//      选择某项名片
        request_celebrity_choose_card_tv.setOnClickListener {
            initPopWindowBottom(it)
        }

//      提交申请
        titleRightTv.setOnClickListener {
            // Checks run in a fixed order and the first failure returns, so only one toast shows;
            // with both name and phone empty, for example, only the name toast appears.
            if (headFile.isEmpty()) {//判断图像地址是否为空
                Toast.makeText(context, "请上传头像", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (nameEdt.text.toString().isEmpty()) {//判断姓名是否为空
                Toast.makeText(context, "名字不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (introEdt.text.toString().isEmpty()) {//判断简介是否为空
                Toast.makeText(context, "简介不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The column is checked by its displayed label and the phone by raw text without
            // trimming, so a phone of a single space passes this check.
            if (columnTv.text.isEmpty()) {//判断栏目是否为空
                Toast.makeText(context, "请选择栏目", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (phoneEdt.text.isEmpty()) {//判断电话号码是否为空
                Toast.makeText(context, "电话号码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (cardId.isEmpty()) {//判断名片是否为空
                Toast.makeText(context, "请选择名片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            upLoadInfo()
        }
    }

    @PermissionSuccess(requestCode = 100)
    private fun onCameraSuccess() {
        // Configures a single-select picker with cropping and a camera entry, returning its result
        // to onActivityResult under REQUEST_HEAD.
        imageConfig = ImageConfig.Builder(GlidePickLoader())
                .steepToolBarColor(resources.getColor(R.color.titleBlue))
                .titleBgColor(resources.getColor(R.color.titleBlue))
                .titleSubmitTextColor(resources.getColor(R.color.white))
                .titleTextColor(resources.getColor(R.color.white))
                .singleSelect()
                .crop()
                .showCamera()
                .requestCode(REQUEST_HEAD)
                .build()

//      启动图片选择器
        ImageSelector.open(this, imageConfig)
    }

    /**
     * * 弹框显示选择栏目列表
     */
    private fun initPopWindow(view: View) {
        val inflater = LayoutInflater.from(context)
        // A new popup and adapter are built on every click, so earlier popups hold no state that
        // carries over.
        val popView = ScaleScreenHelperFactory.getInstance().loadViewGroup(inflater.inflate(R.layout.select_column_pop_view, null) as ViewGroup)
        val popWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val selectColumnRv = popView.findViewById<RecyclerView>(R.id.select_column_rv)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val selectColumnRvAdapter = SelectColumnRvAdapter(context)
        selectColumnRv.layoutManager = layoutManager
        selectColumnRv.adapter = selectColumnRvAdapter

//      点击选中栏目
        selectColumnRvAdapter.setClickColumnCallBack(object : SelectColumnRvAdapter.OnClickColumnCallBack {
            // A pick writes both the visible label and columnid together, restores the window
            // alpha and closes the popup.
            override fun onClickColumn(date: String?, typeId: String?) {
                columnTv.text = date
                columnid = typeId
                setBackgroundAlpha(1.0f)
                popWindow.dismiss()
            }
        })

//      获取栏目数据
        FamousAllTypeAsyGet(object : AsyCallBack<FamousAllTypeAsyGet.FamousAllTypeInfo>() {
            override fun onSuccess(toast: String?, type: Int, t: FamousAllTypeAsyGet.FamousAllTypeInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    selectColumnRvAdapter.setDataBeans(t.data)
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).execute(true)

        // Restores full opacity when the popup closes by an outside tap or back press, which the
        // item callback does not cover.
        popWindow.setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }

        // The window is dimmed to half alpha before showing; the background drawable together with
        // outsideTouchable and focusable lets touches outside and the back key dismiss the popup.
        setBackgroundAlpha(0.5f)
        popWindow.animationStyle = android.R.style.Animation_InputMethod
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(BitmapDrawable())
        popWindow.isFocusable = true
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
}

    /**
     * 弹框显示选择名片列表
     */
    private fun initPopWindowBottom(view: View) {
        val inflater = LayoutInflater.from(context)
        val popView = ScaleScreenHelperFactory.getInstance().loadViewGroup(inflater.inflate(R.layout.select_card_pop_view, null) as ViewGroup)
        val popWindow = PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val selectCardRv = popView.findViewById<RecyclerView>(R.id.select_card_rv)
        val cancelTv = popView.findViewById<TextView>(R.id.cancel_tv)
        val confirmTv = popView.findViewById<TextView>(R.id.confirm_tv)
        // Cards scroll horizontally, unlike the vertical column list.
        val layoutManager = LinearLayoutManager(context, LinearLayout.HORIZONTAL, false)
        val selectCardRvAdapter = SelectCardRvAdapter(context)
        selectCardRv.layoutManager = layoutManager
        selectCardRv.adapter = selectCardRvAdapter

//        获取名片数据
        CardInfoAsyGet(object : AsyCallBack<CardInfoAsyGet.CardInfo>() {
            // When a card was already chosen, only the entry whose cardId matches is marked
            // selected so reopening shows the previous choice; with cardId empty the flags stay as
            // the server sent them.
            override fun onSuccess(toast: String, type: Int, t: Any?, cardInfo: CardInfoAsyGet.CardInfo) {
                super.onSuccess(toast, type, t, cardInfo)

                if (cardInfo.data != null && cardInfo.data.size > 0) {
                    if (cardId.isNotEmpty()) {
                        for (index in cardInfo.data.indices) {
                            if (cardId.equals(cardInfo.data[index].cardId)) {
                                cardInfo.data[index].setSelected(true)
                            } else {
                                cardInfo.data[index].setSelected(false)
                            }
                        }
                    }
                }

                selectCardRvAdapter.setDataBeans(cardInfo.data)
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setFlag("0")
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .execute(false)


//      点击事件
        selectCardRvAdapter.setCardInfoCallBack(object : ClickCallBack<CardInfoAsyGet.CardInfo.DataBean?> {
            // A tap sets cardId at once; confirm and cancel both only close the popup, so cancel
            // does not undo a tap.
            override fun onClick(bean: CardInfoAsyGet.CardInfo.DataBean?) {
                cardId = bean!!.cardId
            }
        })

//        取消
        cancelTv.setOnClickListener {
            setBackgroundAlpha(1.0f)
            popWindow.dismiss()
        }

//        确定
        confirmTv.setOnClickListener {
            setBackgroundAlpha(1.0f)
            popWindow.dismiss()
        }

        // Same alpha restore as the column popup, covering dismissal by outside touch or back
        // press.
        popWindow.setOnDismissListener {
            setBackgroundAlpha(1.0f)
        }

        setBackgroundAlpha(0.5f)
        popWindow.animationStyle = android.R.style.Animation_InputMethod
        popWindow.isOutsideTouchable = true
        popWindow.setBackgroundDrawable(BitmapDrawable())
        popWindow.isFocusable = true
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
}


    /**
     * 添加半透明阴影背景
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // Dimming lowers the whole activity window's alpha, and the attributes must be assigned
        // back for the change to take effect.
        val lp = (context as Activity).window.attributes
        lp.alpha = bgAlpha
        (context as Activity).window.attributes = lp
    }

    /**
     * 权限申请回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to PermissionGen, which calls the annotated success or
        // failure method for request code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * 获取头像地址
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a completed avatar pick is handled; a cancelled picker or other request codes
        // change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_HEAD) {
            if (data != null) {
                // The picker returns paths under "select_result"; as it is single-select, the
                // first path is the chosen image, shown at once through Glide.
                val pathList = data.getStringArrayListExtra("select_result")
                Glide.with(context).load(pathList[0]).into(uploadHeadIv)

                // Each pick gets a new object name, and headFile is cleared so the form cannot be
                // submitted with the previous avatar while this one uploads.
                ossFilePath = Util.getFileName(true)
                val uploadPath = ossFilePath
                headFile = ""
//                图片上传OSS
                val oss = Util.upFileOSS(context, pathList[0], ossFilePath)
                oss.progressCallback = object : OssService.ProgressCallback {
                    override fun onProgressCallback(progress: Double) {
                        // Posting to the UI thread keeps reads and writes of headFile and
                        // ossFilePath on the main thread. For example, if image A (name a) is
                        // picked and then image B (name b), A reaching 100 compares a with b and
                        // is ignored.
                        runOnUiThread {
                            if (100.0 == progress && uploadPath == ossFilePath) {
                                // headFile is set only when the latest upload reports exactly 100.0.
                                // Until then it stays empty, so a new image still uploading
                                // cannot be submitted. The check at submit
                                // then shows the "upload avatar" toast.
                                headFile = Util.ossHttp + uploadPath
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传信息
     */
    private fun upLoadInfo() {
        // On success a toast shows and the activity finishes with result 15 and type "1"; on
        // failure only a toast shows, so the user stays on the form and can resubmit.
        BecameFamousAsyPost(object : AsyCallBack<BaseBean?>() {
            override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                super.onSuccess(toast, type, t)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
                setResult(15, Intent().putExtra("type", "1"))
                finish()
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        }).setFile(headFile)
                .setCardId(cardId)
                .setInfo(introEdt.text.toString())
                .setName(nameEdt.text.toString())
                .setPhone(phoneEdt.text.toString())
                .setTypeId(columnid)
                .execute(true)
    }

    /**
     * 通过id获取当前用户信息
     */
    private fun getInfoById() {
        // Refills every field from the user's earlier request, including headFile with the
        // server's image URL, so resubmitting without picking a new avatar passes validation.
        InfoByIdAsyGet(object : AsyCallBack<InfoByIdAsyGet.ProvinceInfo?>() {
            override fun onSuccess(toast: String?, type: Int, t: InfoByIdAsyGet.ProvinceInfo?) {
                super.onSuccess(toast, type, t)
                if (t != null) {
                    Glide.with(context).load(t.imageUrl).into(uploadHeadIv)
                    headFile = t.imageUrl
                    nameEdt.setText(t.name)
                    introEdt.setText(t.info)
                    columnTv.text = t.typeName
                    phoneEdt.setText(t.phone)
                    cardId = t.cardId
                    columnid = t.typeId
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            }
        })
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .execute(true)

    }

    /**
     * 权限申请失败回调
     */
    @PermissionFail(requestCode = 100)
    fun onPermissionFailed() {

    }

}
