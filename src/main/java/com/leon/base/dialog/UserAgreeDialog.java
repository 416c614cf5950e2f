/*
 * Shows a consent dialog whose scrollable text holds two tappable agreement titles. Tapping one
 * shows a loading dialog and fetches that agreement's settings on a worker thread. The worker
 * posts a ProxyEvent through EventBus, and proxyEvent receives it on the main thread. There it
 * closes the loading dialog and, on success, opens WebActivity with the event's title and URL.
 * Confirming stores consent and initialises xUtils before notifying the listener; refusing only
 * notifies it. init registers the dialog on EventBus, so the owner must call onDestory to
 * unregister it.
 */
package com.leon.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.activity.WebActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.base.BaseCenterDialog;
import com.leon.base.event.ProxyEvent;
import com.leon.base.listener.OnUserAgreeListener;
import com.leon.base.result.ProxyConfigResult;
import com.leon.base.utils.Const;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.LogUtils;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.ThreadPoolUtils;
import com.leon.base.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserAgreeDialog extends BaseCenterDialog implements View.OnClickListener {

    private TextView cancel_tv;
    private TextView confirm_tv;
    private TextView content_tv;
    private OnUserAgreeListener onUserAgreeListener;
    /**
     * Shown by either link tap; proxyEvent dismisses it only while this dialog is still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * The span offsets in init index into this exact string: 28–34 is the first bracketed title
     * and 35–41 the second. Any edit before or inside them must move those offsets too.
     */
    private String text = "欢迎使用本款产品！\n" +
            "我们以及最新的法律，向您说明本软件的《用户协议》和《隐私政策》，请您阅读并充分理解相关条例。\n" +
            "非常重视用户的隐私，隐私权是您重要的权利。您在使用我们的服务时，我们可能会收集和使用您的相关信息。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用这些信息。\n" +
            "如您同意并接受全部条款，请点击同意并使用我们的产品和服务。";
    //    当前正在加载第几次，第二次转为双点
    private int clickCount;

    public UserAgreeDialog(Context context, OnUserAgreeListener onUserAgreeListener) {
        super(context);
        this.onUserAgreeListener = onUserAgreeListener;
        // Back presses and outside touches cannot close it, so the user must choose cancel or
        // confirm.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected int getViewId() {
        return R.layout.dialog_user_agree;
    }

    @Override
    protected void init() {
        // The guard stops a second registration, which EventBus rejects with an exception, if init
        // runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadingDialog = new LoadingDialog(getContext());

        content_tv = findViewById(R.id.content_tv);
        cancel_tv = findViewById(R.id.cancel_tv);
        cancel_tv.setOnClickListener(this);
        confirm_tv = findViewById(R.id.confirm_tv);
        confirm_tv.setOnClickListener(this);

        content_tv.setMaxHeight(dipToPx(325));
        content_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This call replaces the scrolling method set just above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls within the 325dp cap and the spans
        // become tappable.
        content_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Keeps a tapped link from drawing a highlight background.
        content_tv.setHighlightColor(Color.TRANSPARENT);
        SpannableString spannable = new SpannableString(text);

        // 《用户协议》 link
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                loadingDialog.show();
                // clickCount is shared by both links and never reset. Only the second tap overall,
                // on either link, writes the setShuangDianHttp flag; later taps leave it alone.
                clickCount++;
                if (clickCount == 2) {
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }
                // The request runs asynchronously; its outcome returns through proxyEvent.
                requestProxyNative(getContext(), Const.USER_PROXY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the accent colour with no underline.
                ds.setColor(Color.parseColor("#FF803E"));
                ds.setUnderlineText(false);
            }
        };

        // 《隐私政策》 link
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                loadingDialog.show();
                clickCount++;
                if (clickCount == 2) {
                    SPUtils.getInstance(getContext()).setShuangDianHttp(true);
                }
                requestProxyNative(getContext(), Const.PRIVATE_PROXY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF803E"));
                ds.setUnderlineText(false);
            }
        };

        // SPAN_INCLUSIVE_EXCLUSIVE covers start through end-1, so 28–34 spans the six characters
        // of the first bracketed title, brackets included.
        spannable.setSpan(span1, 28, 34, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(span2, 35, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        content_tv.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        // Refusing leaves the stored agreement flag unchanged.
        if (v.getId() == R.id.cancel_tv) {
            if (onUserAgreeListener != null) {
                onUserAgreeListener.onRefuse();
            }
            dismiss();
        }
        if (v.getId() == R.id.confirm_tv) {
            // Consent is stored before xUtils is initialised and before the listener runs, so the
            // listener can rely on both.
            SPUtils.getInstance(getContext()).setUserAgree(true);
            BaseApp.app.initXUtils();
            if (onUserAgreeListener != null) {
                onUserAgreeListener.onAgree();
            }
            dismiss();
        }
    }

    private int dipToPx(int dip) {
        // Converts with the system display metrics; for example, 325dp at density 2.0 gives 650px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Delivered on the main thread from the worker in requestProxyNative. It is ignored if the
     * dialog is already closed, so a late response opens no page; a failure only ends the loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void proxyEvent(ProxyEvent event) {
        if (!isShowing()) {
            return;
        }
        loadingDialog.dismiss();
        if (!event.isSuccess()) {
            return;
        }
        Intent intent = new Intent(getContext(), WebActivity.class);

        intent.putExtra("title", event.getTitle());
        intent.putExtra("url", event.getUrl());
        // NEW_TASK lets startActivity succeed even when the dialog's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }


    /**
     * The owner must call this when discarding the dialog; otherwise EventBus keeps a reference
     * and keeps delivering events to it.
     */
    public void onDestory() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Builds the query from the URL-encoded package name, the agreement type and the URL-encoded
     * channel. It waits up to 15 s to connect and 15 s per read. On a non-200 status it reads the
     * body from the error stream instead.
     */
    private void requestProxyNative(Context context, int type) {
        ThreadPoolUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                try {
                    // 创建URL对象并打开连接
                    String channel = Utils.getInstance().getChannelName(context);
                    String urlString = Const.BASE_URL + "/renren-api/api/productAgreement"
                            + "?packageName=" + URLEncoder.encode(context.getPackageName(), "UTF-8")
                            + "&agreementType=" + type + "&channel=" + URLEncoder.encode(channel, "UTF-8");
                    URL url = new URL(urlString);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setConnectTimeout(15000); // 设置连接超时时间
                    urlConnection.setReadTimeout(15000); // 设置读取超时时间
                    urlConnection.connect();

                    // 获取响应
                    InputStream inputStream;
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        inputStream = urlConnection.getInputStream();
                    } else {
                        inputStream = urlConnection.getErrorStream();
                    }

                    // 将响应内容转换为字符串
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which does not affect JSON parsing.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    reader.close();
                    String response = stringBuilder.toString();
                    String title = "";
                    // The title only labels the WebActivity page; the two extra types get their
                    // own titles, and unknown types get an empty one.
                    switch (type) {
                        case Const.USER_PROXY:
                            title = "用户协议";
                            break;
                        case Const.PRIVATE_PROXY:
                            title = "隐私政策";
                            break;
                        case Const.SDK_LIST:
                            title = "第三方SDK清单";
                            break;
                        case Const.GONG_XIANG:
                            title = "个人信息收集清单";
                            break;
                        default:
                            title = "";
                            break;
                    }
                    LogUtils.getInstance().d("proxy_config", "proxy_config " + response);
                    ProxyConfigResult result = GsonUtil.stringToObject(response, ProxyConfigResult.class);
                    // A success event is posted only when the response parses and its code is 0.
                    // Otherwise a failure event is posted.
                    if (result != null && result.getCode() == 0) {
//                            有值的情况
                        EventBus.getDefault().post(new ProxyEvent(title, result.getData(), true, null));
                    } else {
//                        没值的情况
                        EventBus.getDefault().post(new ProxyEvent(title, null, false, null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 失败的情况
                    String title = "";
                    // This failure path maps only the two link types, so other types keep an empty
                    // title; the exception message travels in the event.
                    switch (type) {
                        case Const.USER_PROXY:
                            title = "用户协议";
                            break;
                        case Const.PRIVATE_PROXY:
                            title = "隐私政策";
                            break;
                    }

                    EventBus.getDefault().post(new ProxyEvent(title, null, false, e.getMessage()));
                } finally {
                    // Runs on every path, releasing the connection whether parsing succeeded,
                    // failed or threw.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
    }

}
