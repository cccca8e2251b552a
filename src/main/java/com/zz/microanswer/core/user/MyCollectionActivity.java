/*
 * Collection screen with two MyCollectionPreView pages in a ViewPager, plus tabs, an edit toggle
 * and an animated search box. The caller's intent supplies the mode and a user's nick and avatar.
 * init builds both pages, passes each the mode and a type, and forwards every change in the search
 * box to both. The edit toggle acts on the current page's adapter, and a page change resyncs the
 * toggle with that page's state. While registered on EventBus, a user-list event opens a confirm
 * dialog, and confirming reposts the picked item and closes the screen.
 */
package com.zz.microanswer.core.user;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zz.microanswer.R;
import com.zz.microanswer.core.user.bean.UserListBean;
import com.zz.microanswer.core.user.collection.MyCollectionPreView;
import com.zz.microanswer.core.user.collection.MyCollectionViewPagerAdapter;
import com.zz.microanswer.core.user.uerlist.UserListBaseActivity;
import com.zz.microanswer.ui.CustomToast;
import com.zz.microanswer.utils.DipToPixelsUtils;
import com.zz.microanswer.utils.eventbus.Event;
import com.zz.microanswer.utils.glideutils.GlideUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCollectionActivity extends UserListBaseActivity {
    /**
     * EDIT and CANCEL are values of STATE, while FROM_USER and FROM_CHAT are values of mode, so
     * CANCEL and FROM_USER both being 1 does not clash.
     */
    public static final int EDIT = 0;
    public static final int CANCEL = 1;
    public static final int FROM_USER = 1;
    public static final int FROM_CHAT = 2;
    /**
     * Current toolbar state: EDIT while the label reads edit, CANCEL while it reads cancel.
     */
    private int STATE = EDIT;
    @BindView(R.id.tv_edit)
    TextView editTextView;
    @BindView(R.id.tab_my_collect)
    TabLayout tab;
    @BindView(R.id.view_pager_my_collection)
    ViewPager myCollection;
    @BindView(R.id.iv_search)
    ImageView searchImg;
    @BindView(R.id.et_search_collection)
    EditText searchCollection;
    @BindView(R.id.tv_search)
    TextView searchTextView;
    private int searchMargin;//从文字到搜索框距离
    /**
     * FROM_USER or FROM_CHAT, read from the "mode" extra with FROM_USER as the default.
     */
    private int mode;
    private String nick,avatar;
    /**
     * Replaced in init; index 0 holds the first tab's page and index 1 the second's.
     */
    private ArrayList<MyCollectionPreView> fragments = new ArrayList<>();
    /**
     * True while the search box is open; each search call flips it.
     */
    private boolean isSearch = false;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.rl_click_contacts_search)
    public void search(){
        // Opening runs the margin from searchMargin down to 0, and closing plays the same animator
        // in reverse, from 0 up to searchMargin. For example, with searchMargin 120, opening moves
        // the label left from 120 px to 0 over 300 ms and then swaps in the edit box.
        ValueAnimator animator = ValueAnimator.ofInt(searchMargin,0);
        animator.setDuration(300);
        // isSearch is flipped at the end of this method, before any frame runs, so the listener
        // must use this captured value.
        final boolean opening = !isSearch;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchTextView.getLayoutParams();
                params.setMargins(margin,0,0,0);
                searchTextView.setLayoutParams(params);
                // Closing swaps back to the label on the first frame, so the label is what moves
                // back out to searchMargin.
                if(!opening){
                    searchCollection.setVisibility(View.GONE);
                    searchTextView.setVisibility(View.VISIBLE);
                    searchImg.setVisibility(View.GONE);
                } else if(margin == 0){
                    searchCollection.setVisibility(View.VISIBLE);
                    searchTextView.setVisibility(View.GONE);
                    searchImg.setVisibility(View.VISIBLE);
                    searchCollection.requestFocus();
                    //弹出输入法
                    InputMethodManager inputManager =
                            (InputMethodManager)searchCollection.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(searchCollection, 0);
                }
            }
        });
        if(!isSearch){
            animator.start();
        }else{
            animator.reverse();
        }
        isSearch = !isSearch;
    }

    @OnClick(R.id.tv_edit)
    public void edit() {
        // Acts only on the page shown now; the other page keeps its own state, which
        // onPageSelected reads back.
        if (STATE == EDIT) {
            editTextView.setText(getResources().getString(R.string.cancel));
            STATE = CANCEL;
            fragments.get(myCollection.getCurrentItem()).getAdapter().setState(STATE);
            fragments.get(myCollection.getCurrentItem()).showBottom(true);
        } else if (STATE == CANCEL) {
            editTextView.setText(getResources().getString(R.string.edit));
            STATE = EDIT;
            fragments.get(myCollection.getCurrentItem()).getAdapter().setState(STATE);
            // Leaving edit mode also clears the choose-all flag and hides the page's bottom area.
            fragments.get(myCollection.getCurrentItem()).getAdapter().setChooseAll(false);
            fragments.get(myCollection.getCurrentItem()).showBottom(false);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are stored before super.onCreate, so mode, nick and avatar already hold their
        // values during any setup done inside it.
        mode = getIntent().getIntExtra("mode", FROM_USER);
        nick = getIntent().getStringExtra("userName");
        avatar = getIntent().getStringExtra("userAvatar");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so this check prevents a second
        // registration. Unregistering happens only in onDestroy, so events still arrive while the
        // screen is paused.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void hideTab() {
        super.hideTab();
    }

    @Override
    protected void init() {
        setContentView(getContentView(MY_COLLECTION));
        ButterKnife.bind(this);
        // getLeft is only set after layout, so it is read in a posted runnable; until that runs,
        // searchMargin is 0.
        searchTextView.post(new Runnable() {
            @Override
            public void run() {
                searchMargin = searchTextView.getLeft();
            }
        });
        searchCollection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change goes to both pages; an empty box sends the empty string to both.
                if(s.length()>0){
                    fragments.get(0).setContent(s.toString());
                    fragments.get(1).setContent(s.toString());
                }
                if(s.length() == 0){
                    fragments.get(0).setContent("");
                    fragments.get(1).setContent("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When opened from chat, the edit toggle is hidden.
        if (mode == FROM_CHAT)
            editTextView.setVisibility(View.GONE);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.question_title));
        titles.add(getResources().getString(R.string.question_detail));
        fragments = new ArrayList<>();
        // count counts down, so the first page gets type 2 and the second gets type 1.
        int count = 2;
        for (int i = 0; i < titles.size(); i++) {
            MyCollectionPreView preView = new MyCollectionPreView();
            Bundle mBundle = new Bundle();
            mBundle.putInt("mode", mode);
            mBundle.putInt("type", count);
            preView.setArguments(mBundle);
            fragments.add(preView);
            count--;
        }
        MyCollectionViewPagerAdapter pagerAdapter = new MyCollectionViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        myCollection.setAdapter(pagerAdapter);
        tab.setupWithViewPager(myCollection);
        myCollection.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resyncs STATE and the label with the newly shown page: its DOWN state maps to
                // EDIT, and any other state maps to CANCEL.
                if (fragments.get(position).getState() == MyCollectionPreView.DOWN) {
                    editTextView.setText(getResources().getString(R.string.edit));
                    STATE = EDIT;
                } else {
                    editTextView.setText(getResources().getString(R.string.cancel));
                    STATE = CANCEL;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getData() {

    }

    @Subscribe
    public void onUpdate(Event event) {
        // Only events from "main_activity" with what 12297 are handled, and their obj must be a
        // UserListBean.UserList.
        if (event.eventSource.equals("main_activity")) {
            switch (event.what) {
                case 12297:
                    final UserListBean.UserList userList = (UserListBean.UserList) event.obj;
                    // When isPrivacy is 1, only a toast is shown and no dialog opens.
                    if (userList.isPrivacy == 1) {
                        CustomToast.makeText(this, getResources().getString(R.string.collection_privacy),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // On the first page, the item gets a descTitle of type "1" whose text is
                        // the answer count plus a label; for example, answerCounts 5 gives "5"
                        // followed by the user_answer_count string.
                        if (myCollection.getCurrentItem() == 0) {
                            userList.descTitle = new UserListBean.DescTitle();
                            userList.descTitle.descType = "1";
                            userList.descTitle.descContent = userList.answerCounts + getResources().getString(R.string.user_answer_count);
                        }
                        final AlertDialog dialog = new AlertDialog.Builder(this).create();
                        // The content view is set after show, so it replaces the layout the
                        // AlertDialog installs when first shown. The window is then sized to 290
                        // by 208 dp converted to pixels.
                        dialog.show();
                        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                                .dialog_send_collection, null);
                        dialog.setContentView(contentView);
                        Window window = dialog.getWindow();
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = DipToPixelsUtils.dipToPixels(this, 290);
                        lp.height = DipToPixelsUtils.dipToPixels(this, 208);
                        window.setGravity(Gravity.CENTER);
                        window.setAttributes(lp);
                        // Only the cancel or confirm buttons close it.
                        dialog.setCanceledOnTouchOutside(false);
                        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming posts the UserList itself on the default EventBus,
                                // then closes the dialog and this screen.
                                EventBus.getDefault().post(userList);
                                dialog.dismiss();
                                finish();
                            }
                        });
                        // A contentType of "3" shows the around_answer_voice string instead of the
                        // item's text.
                        if (userList.title.contentType.equals("3")) {
                            ((TextView) contentView.findViewById(R.id.tv_user_question)).setText(getResources().getString(R.string.user_question) +
                                    getResources().getString(R.string.around_answer_voice));
                        } else
                            ((TextView) contentView.findViewById(R.id.tv_user_question)).setText(getResources().getString(R.string.user_question) +
                                    userList.title.content);
                        ((TextView) contentView.findViewById(R.id.tv_user_name)).setText(nick);
                        // The name and avatar come from the intent extras, not from the event.
                        GlideUtils.loadCircleImage(this, avatar, (ImageView) contentView.findViewById(R.id.iv_user_image));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onResume.
        EventBus.getDefault().unregister(this);
    }
}
