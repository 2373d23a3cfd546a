/*
 * Lets the user pick a new chat background from three sources and returns the choice to the
 * calling screen as an activity result. The system-image option forwards the result of
 * ChooseSystemImageBgActivity unchanged. The gallery and photo options first request CAMERA and
 * READ_EXTERNAL_STORAGE through PermissionGen, then open the single-select image picker. The
 * chosen file is uploaded through Util.upFileOSS, and the uploaded URL is sent back under the
 * "url" extra. ButterKnife binding in findView must run before initView and bindEvent touch the
 * bound views.
 */
package com.lc.card.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.jaiky.imagespickers.ImageConfig
import com.jaiky.imagespickers.ImageSelector
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.util.GlidePickLoader
import com.lc.card.util.Util
import com.lc.card.view.oss.OssService

import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class ChangeChatBackGroundActivity : BaseActivity() {
    @BindView(R.id.title_tv) lateinit var titleTv: TextView //标题
    @BindView(R.id.back_ll) lateinit var back_ll: LinearLayout //返回
    @BindView(R.id.choose_back_ground_ll) lateinit var choose_back_ground_ll: LinearLayout //系统背景图
    @BindView(R.id.choose_from_gallery_ll) lateinit var choose_from_gallery_ll: LinearLayout //从相册读取
    @BindView(R.id.take_a_photo_ll) lateinit var take_a_photo_ll: LinearLayout //拍照

    /**
     * Holds the ButterKnife binding made in findView, so the views can be released later.
     */
    var unbinder: Unbinder? = null

    /**
     * Request code for ChooseSystemImageBgActivity, checked again in onActivityResult.
     */
    private val REQUSET_SYS_LIB = 14

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_chat_back_ground)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        titleTv.setText(R.string.chat_background)
    }

    /**
     * Each click starts an async step, and the outcome arrives in a PermissionSuccess handler or
     * in onActivityResult, not here.
     */
    override fun bindEvent() {
        back_ll.setOnClickListener { finish() }
        //系统背景图
        choose_back_ground_ll.setOnClickListener {
            startActivityForResult(Intent(context, ChooseSystemImageBgActivity::class.java), REQUSET_SYS_LIB)
        }
        //从相册读取
        choose_from_gallery_ll.setOnClickListener {
            // Permission request 100 leads to onCameraSuccess, which opens the picker with
            // REQUEST_CAMERA.
            PermissionGen.needPermission(this, 100,
                    arrayOf(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE))
        }
        //拍照
        take_a_photo_ll.setOnClickListener {
            // Permission request 200 leads to onImageSuccess, which opens the picker with
            // REQUEST_IMAGE.
            PermissionGen.needPermission(this, 200,
                    arrayOf(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    private var imageConfig: ImageConfig? = null
    private val REQUEST_CAMERA = 10
    private val REQUEST_IMAGE = 11
    /**
     * Set just before an upload starts and read again inside the progress callback, so the
     * returned URL uses whatever value the field holds when the upload reaches 100.
     */
    var ossFilePath: String? = ""

    /**
     * Runs only after both permissions for request 100 are granted. It opens the picker with one
     * selection allowed and the camera tile shown.
     */
    @PermissionSuccess(requestCode = 100)
    fun onCameraSuccess() {
        imageConfig = ImageConfig.Builder(GlidePickLoader())
                .steepToolBarColor(resources.getColor(R.color.titleBlue))
                .titleBgColor(resources.getColor(R.color.titleBlue))
                .titleSubmitTextColor(resources.getColor(R.color.white))
                .titleTextColor(resources.getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera().requestCode(REQUEST_CAMERA)
                .build()

        ImageSelector.open(this@ChangeChatBackGroundActivity, imageConfig)   // 开启图片选择器
    }

    /**
     * Same picker setup as onCameraSuccess; only the request code differs, and onActivityResult
     * handles both codes the same way.
     */
    @PermissionSuccess(requestCode = 200)
    fun onImageSuccess() {
        imageConfig = ImageConfig.Builder(GlidePickLoader())
                .steepToolBarColor(resources.getColor(R.color.titleBlue))
                .titleBgColor(resources.getColor(R.color.titleBlue))
                .titleSubmitTextColor(resources.getColor(R.color.white))
                .titleTextColor(resources.getColor(R.color.white))
                // 开启单选
                .singleSelect()
                // 开启拍照功能
                .showCamera().requestCode(REQUEST_IMAGE)
                .build()

        ImageSelector.open(this@ChangeChatBackGroundActivity, imageConfig)   // 开启图片选择器
    }

    /**
     * Any result other than RESULT_OK is ignored, and this screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // The system-image choice is passed back as the same Intent it arrived in.
            if(requestCode == REQUSET_SYS_LIB){
                setResult(Activity.RESULT_OK, data)
                finish()
            }
            if (requestCode == REQUEST_CAMERA) {
                var uploadUrl = ""
                // The picker returns the chosen paths under "select_result"; with single select,
                // only index 0 is read.
                val result = data!!.getStringArrayListExtra("select_result")
                ossFilePath = Util.getFileName(true)
                val uploadImg = Util.upFileOSS(context, result[0], ossFilePath)
                // The activity finishes only from this callback, so nothing is returned until an
                // upload progress report arrives.
                uploadImg.progressCallback = OssService.ProgressCallback { progress ->
                    runOnUiThread {
                        // The check needs progress to equal 100.0 exactly, so a report of 99.5
                        // does nothing and the screen stays open.
                        if (100.0 == progress) {
                            // The public URL is Util.ossHttp followed by the generated object name
                            // held in ossFilePath.
                            uploadUrl = Util.ossHttp + ossFilePath
                            val intent = Intent()
                            intent.putExtra("url", uploadUrl)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
            // Same upload path as REQUEST_CAMERA.
            if (requestCode == REQUEST_IMAGE) {
                var uploadUrl = ""
                val result = data!!.getStringArrayListExtra("select_result")
                ossFilePath = Util.getFileName(true)
                val uploadImg = Util.upFileOSS(context, result[0], ossFilePath)
                uploadImg.progressCallback = OssService.ProgressCallback { progress ->
                    runOnUiThread {
                        if (100.0 == progress) {
                            uploadUrl = Util.ossHttp + ossFilePath
                            val intent = Intent()
                            intent.putExtra("url", uploadUrl)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing needs loading here; all work starts from the click handlers.
     */
    override fun initData() {

    }
}
