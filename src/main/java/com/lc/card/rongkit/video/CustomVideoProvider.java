/*
 * Shows each CustomVideoMessage in the chat list as a video player and, on long press, offers to
 * save the video to external storage. newView inflates and scales the layout and stores a
 * VideoHolder as the view's tag, which bindView reads back, so newView must run first for each
 * view. Confirming the dialog either reports that the file exists or starts load_video. That task
 * downloads into a fixed folder while the shared progressDialog field is shown, then dismisses it.
 * The context captured in newView is reused to build both dialogs.
 */
package com.lc.card.rongkit.video;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.JzvdStd;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.lc.card.view.ConfirmDiaLog;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

@ProviderTag(messageContent = CustomVideoMessage.class)
public class CustomVideoProvider extends IContainerItemProvider.MessageProvider<CustomVideoMessage> {

	Context context;
	ConfirmDiaLog confirmDiaLog;
	ProgressDialog progressDialog;

	@Override
	public void bindView(View v, int i, final CustomVideoMessage customVideoMessage, UIMessage uiMessage) {
		// Tag set in newView; a view not created there would fail this cast.
		VideoHolder videoHolder = (VideoHolder) v.getTag();
		videoHolder.jzVideoPlayer.setUp(customVideoMessage.getVideoUrl(), "", 0);
		// A null or empty thumbnail skips the Glide load.
		if (customVideoMessage.getVideoThumb() != null && !customVideoMessage.getVideoThumb().isEmpty()) {
			GlideLoader.getInstance().get(customVideoMessage.getVideoThumb(), videoHolder.jzVideoPlayer.thumbImageView);
		}

//		视频长按消息
		videoHolder.jzVideoPlayer.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				confirmDiaLog = new ConfirmDiaLog(context,R.style.MyDialog,6,"是否下载视频？");
				confirmDiaLog.show();
				confirmDiaLog.setCallBack(new CallBack<String>() {
					@Override
					public void onClickConfirm(String o) {
						// Name is "VID_" plus the last URL path segment plus ".mp4", e.g. a URL
						// ending in "/b123" gives "VID_b123.mp4"; doInBackground builds the same
						// name, which is what lets this exists check find earlier downloads.
						String fileName = "VID_" + customVideoMessage.getVideoUrl().substring(customVideoMessage.getVideoUrl().lastIndexOf("/") + 1);
						File saveFile = new File(Environment.getExternalStorageDirectory() + "/com.lc.card/" + fileName + ".mp4");
						if(saveFile.exists()){
							UtilToast.show("本视频已下载");
						}else{
							// Must be created before execute, because onPreExecute shows it.
							progressDialog = new ProgressDialog(context);
							progressDialog.setMessage("下载保存中...");
							progressDialog.setCancelable(false);
							new load_video().execute(customVideoMessage.getVideoUrl());
						}
						confirmDiaLog.dismiss();
					}

					@Override
					public void onCancel() {
						confirmDiaLog.dismiss();
					}
				});
				// Returning true consumes the long press so no click follows.
				return true;
			}
		});
	}

	@Override
	public Spannable getContentSummary(CustomVideoMessage imageMessage) {
		return null;
	}

	@Override
	public void onItemClick(View view, int i, CustomVideoMessage imageMessage, UIMessage uiMessage) {

	}

	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		ViewGroup mViewGroup = (ViewGroup) inflater.inflate(R.layout.layout_rong_video, viewGroup, false);
		mViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(mViewGroup);
		VideoHolder videoHolder = new VideoHolder();
		videoHolder.jzVideoPlayer = mViewGroup.findViewById(R.id.rong_jz_player);
		mViewGroup.setTag(videoHolder);
		return mViewGroup;
	}

	class VideoHolder {
		JzvdStd jzVideoPlayer;
	}

//	下载视频
	class load_video extends AsyncTask<String,Integer,Void>{
		/**
		 * Set by any URL that fails and never reset, so one failure among several URLs still ends
		 * in the failure toast.
		 */
		boolean failed;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... strings) {
			// Each URL is handled on its own; a failure on one cleans up its partial file and
			// moves to the next.
			for(int i=0;i<strings.length;i++){
				InputStream input = null;
				OutputStream output = null;
				String outPath = null;
				try{
					URL url = new URL(strings[i]);
					URLConnection conexion = url.openConnection();
					conexion.connect();
					conexion.getContentLength();

					// download the file
					input = new BufferedInputStream(url.openStream(), 2048);
					// Creates the target folder when missing so the FileOutputStream below can
					// open.
					File file = new File(Environment.getExternalStorageDirectory()+"/com.lc.card");

					if(!file.isDirectory()){
						System.out.println("not exist!");
						file.mkdirs();
					}

					String fileName = "VID_" + strings[i].substring(strings[i].lastIndexOf("/") + 1);
					// Output stream
					outPath = Environment.getExternalStorageDirectory().toString() + "/com.lc.card/" +fileName + ".mp4";
					output = new FileOutputStream (outPath);
					byte data[] = new byte[1024];

					int count;
					// Copies in 1024-byte chunks until read returns -1 at end of stream.
					while ((count = input.read(data)) != -1) {
						output.write(data, 0, count);
					}
					output.flush();
					output.close();
					input.close();
				}catch(Exception e){
					failed = true;
					closeQuietly(output);
					// outPath is still null if the failure came before the path was built, so
					// there is no partial file to delete.
					if(outPath != null){
						new File(outPath).delete();
					}
					Log.e("Error: ", e.getMessage());
				}finally{
					closeQuietly(output);
					closeQuietly(input);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// Runs on the UI thread; the dialog is dismissed in both outcomes, and only failure
			// shows a toast.
			progressDialog.dismiss();
			if(failed){
				UtilToast.show("下载失败");
			}
		}

		/**
		 * Ignores null and IOException so the catch and finally blocks can close streams that were
		 * never opened or are already closed.
		 */
		private void closeQuietly(Closeable c) {
			if (c == null) return;
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

}
