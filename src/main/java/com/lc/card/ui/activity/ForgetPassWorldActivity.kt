/*
 * Lets a user reset a password by answering a security question. The question list is fetched from
 * the server into `questions`, which the popup adapter reads directly. Tapping the question field
 * opens a drop-down list; picking an entry shows its text and stores its id. Confirm checks every
 * field in turn, stops at the first failure with a toast, and only then posts phone, answer, new
 * password and question id. All bound views are `lateinit`, so `findView` must run before any
 * listener or validation touches them.
 */
package com.lc.card.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.example.zhouwei.library.CustomPopWindow
import com.lc.card.BaseActivity
import com.lc.card.R
import com.lc.card.bean.BaseBean
import com.lc.card.conn.AllQuestionAsyGet
import com.lc.card.conn.PasswordRestAsyPost
import com.lc.card.inter.ClickCallBack
import com.lc.card.util.Util
import com.lc.card.view.EmojiEditText
import com.zcx.helper.http.AsyCallBack
import com.zcx.helper.scale.ScaleScreenHelperFactory

class ForgetPassWorldActivity : BaseActivity() {

    var unbinder:Unbinder? = null

    @BindView(R.id.forget_password_phone_edt)
    lateinit var phoneEdt:EditText
    @BindView(R.id.forget_password_answer_edt)
    lateinit var answerEdt:EmojiEditText
    @BindView(R.id.forget_password_password_edt)
    lateinit var passwordEdt:EditText
    @BindView(R.id.forget_password_password_again_edt)
    lateinit var passwordAgainEdt:EditText
    @BindView(R.id.forget_password_question_tv)
    lateinit var questionTv:TextView
    @BindView(R.id.cancel_tv)
    lateinit var cancel_tv: TextView
    @BindView(R.id.confirm_tv)
    lateinit var confirm_tv: TextView
    @BindView(R.id.back_iv)
    lateinit var back_iv: ImageView
    /**
     * Assigned only inside `initPopWindow`, so it is always set before an item click dismisses it.
     */
    lateinit var popWindow: CustomPopWindow

    /**
     * Stays null until the user picks a question, and is sent in the reset request exactly as
     * stored.
     */
    var questionId:String? = null
    /**
     * Replaced as a whole on each successful load; the adapter reads it live, so item count and
     * rows always reflect the latest list.
     */
    var questions= ArrayList<AllQuestionAsyGet.AllQuestionInfo.DataBean>()
    /**
     * The question field tapped before the list loaded; the popup opens from it once the load arrives.
     */
    private var pendingQuestionAnchor: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pass_world)
    }

    override fun findView() {
        unbinder = ButterKnife.bind(this)
    }

    override fun initView() {
        Util.setEditTextInputChat(passwordEdt)
    }

    override fun initData() {
        getQuestionData()
    }

    override fun bindEvent() {
        back_iv.setOnClickListener {
            finish()
        }
        // A list size of zero means no load has succeeded yet, or the server returned an empty
        // list.
        questionTv.setOnClickListener {
            // Questions not loaded yet: request them and open the list once they arrive
            if (questions.size == 0){
                // The popup reads `questions` when it opens, so it is opened from the load result.
                pendingQuestionAnchor = it
                // Repeated taps before a reply each start a request but keep a single anchor, so
                // only the first successful reply opens the popup.
                getQuestionData()
            } else {
                initPopWindow(it)
            }
        }
        cancel_tv.setOnClickListener {
            finish()
        }
        confirm_tv.setOnClickListener {
            if (phoneEdt.text.toString().isEmpty()){
                Toast.makeText(context,"电话号码不能为空",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Accepts 6 to 16 characters inclusive: 5 is rejected, 16 passes, 17 is rejected.
            if (phoneEdt.text.toString().length < 6 ||
                phoneEdt.text.toString().length > 16){
                Toast.makeText(context,"电话号码位数不正确",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (answerEdt.text.toString().isEmpty()){
                Toast.makeText(context,"密保答案不能为空",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The field is filled by a popup pick, which sets `questionId` at the same time, so an
            // empty field means no question was chosen.
            if (questionTv.text.isEmpty()){
                Toast.makeText(context,"请选择密保问题",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (passwordEdt.text.toString().isEmpty()){
                Toast.makeText(context,"新密码不能为空",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (passwordEdt.text.toString().length < 6){
                Toast.makeText(context,"密码长度不能少于六位",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Together with the previous check, this allows passwords of 6 to 18 characters: 18
            // passes, 19 is rejected.
            if (passwordEdt.text.toString().length >= 19){
                Toast.makeText(context,"密码长度不能大于18位",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (passwordAgainEdt.text.toString().isEmpty()){
                Toast.makeText(context,"请再次输入新密码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (passwordAgainEdt.text.toString() != passwordEdt.text.toString()){
                Toast.makeText(context,"两次输入的密码不一致",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // A success shows the server's message and closes the screen. A failure shows the
            // message and keeps the form filled so the user can retry.
            PasswordRestAsyPost(object :AsyCallBack<BaseBean>(){
                override fun onSuccess(toast: String?, type: Int, t: BaseBean?) {
                    super.onSuccess(toast, type, t)
                    Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onFail(toast: String?, type: Int) {
                    super.onFail(toast, type)
                    Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
                }
            }).setUserName(phoneEdt.text.toString())
                .setAnwser(answerEdt.text.toString())
                .setPassword(passwordEdt.text.toString())
                .setQuestionId(questionId)
                .execute(true)
        }
    }

    internal fun initPopWindow(parentView:View){
        // The view is inflated without a parent and passed through the scaling helper, which sizes
        // it to match the rest of the app's layouts.
        var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.forget_password_question_list_pop,null) as ViewGroup)
        var questionRv = view.findViewById<RecyclerView>(R.id.question_rv)
        // A new adapter is created on every open, but it reads the activity's current `questions`,
        // so no data is copied into it.
        var adapter = QuestionRvAdapter()
        var manager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        questionRv.layoutManager = manager
        questionRv.adapter = adapter

        adapter.setCallBack(object :ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean>{
            override fun onClick(bean: AllQuestionAsyGet.AllQuestionInfo.DataBean) {
                questionTv.text = bean.issues
                questionId = bean.id
                popWindow.dissmiss()
            }

        })

        // Replaces any previous popup reference and shows the list dropped down from the tapped
        // field, 20 units below it, over a background dimmed to half alpha.
        popWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(view)
            .setBgDarkAlpha(0.5f)
            .enableBackgroundDark(true)
            .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .create()
            .showAsDropDown(parentView,0,20)

    }

    internal fun getQuestionData(){
        AllQuestionAsyGet(object :AsyCallBack<AllQuestionAsyGet.AllQuestionInfo>(){
            override fun onSuccess(toast: String?, type: Int, t: AllQuestionAsyGet.AllQuestionInfo?) {
                super.onSuccess(toast, type, t)
                // If the response body is null, the list stays as it was and any pending anchor
                // stays set.
                t?.let {
                    questions = it.data as ArrayList<AllQuestionAsyGet.AllQuestionInfo.DataBean>
                    val anchor = pendingQuestionAnchor
                    // The anchor is cleared before the popup opens, so a later duplicate reply
                    // does not open a second list.
                    pendingQuestionAnchor = null
                    // The activity may be closing by the time the reply arrives; showing a popup
                    // then is skipped.
                    if (anchor != null && !isFinishing) {
                        initPopWindow(anchor)
                    }
                }
            }

            override fun onFail(toast: String?, type: Int) {
                super.onFail(toast, type)
                // After a failure the anchor is kept, so the next successful load opens the list
                // for that earlier tap.
                Toast.makeText(context,toast,Toast.LENGTH_SHORT).show()
            }
        }).execute(true)
    }

    /**
     * This is an inner class so it can read the activity's `questions` and `context` without
     * copying them.
     */
    inner class QuestionRvAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var callBack:ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean>? = null

        fun setCallBack(callBack: ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean>) {
            this.callBack = callBack
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var view = ScaleScreenHelperFactory.getInstance().loadViewGroup(LayoutInflater.from(context).inflate(R.layout.item_question,parent,false) as ViewGroup)
            return QuestionHolder(view)
        }

        override fun getItemCount(): Int {
            return questions.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is QuestionHolder){
                holder.questionTv.text = questions[position].issues

                // The listener is replaced on each bind and uses the position at bind time to look
                // up the entry it reports.
                holder.itemView.setOnClickListener {
                    callBack?.onClick(questions[position])
                }
            }
        }

        inner class QuestionHolder(view: View):RecyclerView.ViewHolder(view){
            @BindView(R.id.question_tv)
            lateinit var questionTv:TextView

            /**
             * This fills `questionTv` through the matching generated binding class, so the field
             * is usable as soon as the holder exists.
             */
            init {
                ButterKnife.bind(this,view)
            }
        }
    }
}
