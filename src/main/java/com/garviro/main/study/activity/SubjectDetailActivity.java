/*
 * Shows one course: onCreate reads the course id, publisher id, need-buy and manager flags from
 * the intent and asks SubjectDetailPresenter for the detail, and showSubjectDetail fills the
 * header, teacher block, collect button, buy or study button and a two-level chapter tree. The
 * study button and tree taps share one access rule: the publisher, a course that needs no buying,
 * or a bought course plays anything, otherwise only free items play. A video item stores its
 * fields and requests a play auth that showPlayAuth hands to the Aliyun player, while any other
 * item opens in WebPdfActivity. Presenter replies arrive through the SubjectDetailIView callbacks,
 * and the video layout is recomputed on resume, configuration and focus changes.
 */
package com.garviro.main.study.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayer.utils.ScreenUtils;
import com.aliyun.vodplayer.view.choice.AlivcShowSpeedDialog;
import com.aliyun.vodplayer.view.control.ControlView;
import com.aliyun.vodplayer.view.more.AliyunShowSpeedValue;
import com.aliyun.vodplayer.view.more.ShowSpeedView;
import com.aliyun.vodplayer.view.more.SpeedValue;
import com.aliyun.vodplayer.widget.AliyunScreenMode;
import com.aliyun.vodplayer.widget.AliyunVodPlayerView;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.util.DensityUtil;
import com.garviro.util.ImageLoader;
import com.garviro.util.StatusBarHelper;
import com.garviro.util.UserPrefs;
import com.garviro.main.me.activity.trade.BuySubjectActivity;
import com.garviro.main.me.activity.webview.WebPdfActivity;
import com.garviro.main.me.entity.BuySubjectEntity;
import com.garviro.main.me.entity.UpdateBuyOkEntity;
import com.garviro.main.study.entity.ChapterEntity;
import com.garviro.main.study.entity.DirEntity;
import com.garviro.main.study.entity.PlayAuthResponse;
import com.garviro.main.study.entity.SubjectDetailResponse;
import com.garviro.main.study.entity.UpdateSubjectList;
import com.garviro.main.study.iview.SubjectDetailIView;
import com.garviro.main.study.presenter.SubjectDetailPresenter;
import com.garviro.main.study.viewbinder.ChapterNodeBinder;
import com.garviro.main.study.viewbinder.DirNodeBinder;
import com.garviro.widget.recycelerviewtree.TreeNode;
import com.garviro.widget.recycelerviewtree.TreeViewAdapter;
import com.garviro.widget.recycelerviewtree.TreeViewBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 课程详情界面
 */
public class SubjectDetailActivity extends BaseActivity implements SubjectDetailIView {

    /**
     * BaseActivity's presenter hook; every call site casts getPresenter() back to
     * SubjectDetailPresenter, so newPresenter must keep returning that type.
     */
    @Override
    public BasePresenter createPresenter()
    {
        return newPresenter();
    }

    /**
     * Hands the activity itself to the presenter as its SubjectDetailIView, which is how the
     * presenter reaches showSubjectDetail, showPlayAuth and the other callbacks.
     */
    @Override
    public BaseView createView()
    {
        return getIView( );
    }

    /**
     * Handles the six ids that SubjectDetailActivity$$ViewBinder attaches listeners to; any other
     * id falls through the switch and does nothing.
     */
    @OnClick({R.id.ll_collect, R.id.tv_tab_dir, R.id.tv_tab_intro, R.id.tv_study, R.id.tv_buy, R.id.tv_out})
    public void onViewClicked( View view )
    {
        switch( view.getId( ) ) {
            case R.id.ll_collect: {
                // collected is flipped only by the onCollectSuccess/onUncollectSuccess callbacks, not
                // here, so a second tap before a reply sends the same request again.
                if( collected ) {
                    ( ( SubjectDetailPresenter ) getPresenter( ) ).deleteCollectSubject( userToken, subjectId );
                } else {
                    ( ( SubjectDetailPresenter ) getPresenter( ) ).addCollectSubject( userToken, subjectId );
                }
            }
            break;
            case R.id.tv_tab_intro:
                selectIntroTab( );
                break;
            case R.id.tv_tab_dir:
                selectDirTab( );
                break;
            // Plays the first item of the first chapter, subject to the access rule in
            // onStudyClicked.
            case R.id.tv_study: {
                onStudyClicked( );
            }
            break;
            case R.id.tv_buy: {
                buySubject( );
            }
            break;
            // The off-shelf button belongs to the manager layout (see showManagerLayout); it asks
            // for confirmation before closing the course.
            case R.id.tv_out: {
                showOffShelfDialog( );
            }
            break;
        }
    }

    /**
     * 购买课程
     */
    private void buySubject( ) {
        // Copies the loaded detail into the buy screen's entity, turning a missing id into -1, a
        // missing price or total time into 0 and empty strings into ""; it expects
        // showSubjectDetail to have set subjectDetail already.
        BuySubjectEntity buySubjectEntity = new BuySubjectEntity( );
        buySubjectEntity.setSubjectId( subjectDetail.getId( ) != null ? subjectDetail.getId( ) : -1 );
        buySubjectEntity.setCover( TextUtils.isEmpty( subjectDetail.getCover( ) ) ? "" : subjectDetail.getCover( ) );
        buySubjectEntity.setIntro( TextUtils.isEmpty( subjectDetail.getIntro( ) ) ? "" : subjectDetail.getIntro( ) );
        buySubjectEntity.setPrice( subjectDetail.getPrice( ) != null ? subjectDetail.getPrice( ) : 0 );
        buySubjectEntity.setTitle( TextUtils.isEmpty( subjectDetail.getTitle( ) ) ? "" : subjectDetail.getTitle( ) );
        buySubjectEntity.setTotalTime( subjectDetail.getTotalTime( ) != null ? subjectDetail.getTotalTime( ) : 0 );
        buySubjectEntity.setPromulgatorTitle( TextUtils.isEmpty( subjectDetail.getPromulgatorTitle( ) ) ? "" : subjectDetail.getPromulgatorTitle( ) );
        Intent toBuy = new Intent( SubjectDetailActivity.this, BuySubjectActivity.class );
        toBuy.putExtra( "subject_info", buySubjectEntity );
        startActivity( toBuy );
    }

    /**
     * 学习
     */
    private void onStudyClicked( ) {
        // Access order: the publisher (local account id equal to the intent's account_Id) goes
        // straight to playFirstChapter; otherwise a course that needs buying plays fully only when
        // bought, else only if its first item is free; a course that needs no buying plays.
        // Example: needBuy true, hasBought false and another user's course lead to
        // playFirstChapterIfFree.
        if( UserPrefs.getAccountId( this ) == accountId ) {
            playFirstChapter( );
        } else {
            if( needBuy ) {
                if( hasBought ) {
                    playFirstChapter( );
                } else {
                    playFirstChapterIfFree( );
                }
            } else {
                playFirstChapter( );
            }
        }
    }

    /**
     * Play first chapter if it's free.
     */
    private void playFirstChapterIfFree( ) {
        // Both play helpers return silently when the detail reply has not arrived yet.
        if( subjectDetail == null ) {
            return;
        }

        // Nothing plays when the course has no chapters or its first chapter has no items; only
        // the very first item is considered, even when a later one is free.
        if( subjectDetail.getChapters( ).isEmpty( ) ||
                subjectDetail.getChapters( ).get( 0 ).getChapterItems( ).isEmpty( ) ) {
            return;
        }

        SubjectDetailResponse.DataBean.ChaptersBean.ChapterItemsBean chapterItemsBean
                = subjectDetail.getChapters( ).get( 0 ).getChapterItems( ).get( 0 );
        if( chapterItemsBean.isFree( ) ) {
            playChapterItem( chapterItemsBean );
        } else {
            Toast.makeText( context, "请购买观看！", Toast.LENGTH_SHORT ).show( );
        }
    }

    /**
     * Play first chapter.
     */
    private void playFirstChapter( ) {
        if( subjectDetail == null ) {
            return;
        }
        if( subjectDetail.getChapters( ).isEmpty( ) ||
                subjectDetail.getChapters( ).get( 0 ).getChapterItems( ).isEmpty( ) ) {
            return;
        }
        SubjectDetailResponse.DataBean.ChaptersBean.ChapterItemsBean chapterItemsBean
                = subjectDetail.getChapters( ).get( 0 ).getChapterItems( ).get( 0 );
        playChapterItem( chapterItemsBean );
    }

    /**
     * Select dir tab.
     */
    private void selectDirTab( ) {
        // Flips the tab indicators and shows the directory pane, then moves the label selection to
        // index 1, which is tvTabDir.
        ivTabIntro.setActivated( false );
        ivTabDir.setActivated( true );
        nestIntro.setVisibility( View.GONE );
        nestDir.setVisibility( View.VISIBLE );

        selectTab( 1 );
    }

    /**
     * Select intro tab.
     */
    private void selectIntroTab( ) {
        // Mirror of selectDirTab for index 0; initViews also calls it once to set the starting
        // state.
        ivTabDir.setActivated( false );
        ivTabIntro.setActivated( true );
        nestDir.setVisibility( View.GONE );
        nestIntro.setVisibility( View.VISIBLE );

        selectTab( 0 );
    }

    /**
     * Select tab.
     *
     * @param selectedTab selected tab index.
     */
    private void selectTab( int selectedTab ) {
        // Indexes follow tabViews as filled in initViews: 0 is intro, 1 is directory. Re-selecting
        // the current tab only marks it selected again.
        if( currentTab == selectedTab ) {
            tabViews.get( selectedTab ).setSelected( true );
            return;
        }
        // Clears the old label before marking the new one, so one label stays selected; currentTab
        // starts at 0, so the first selectIntroTab from initViews takes the early-return branch
        // above.
        tabViews.get( currentTab ).setSelected( false );
        tabViews.get( selectedTab ).setSelected( true );
        currentTab = selectedTab;
    }

    public SubjectDetailPresenter newPresenter( ) {
        return new SubjectDetailPresenter( );
    }

    /**
     * The toolbar's home button closes the screen; other items fall through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch( item.getItemId( ) ) {
            case android.R.id.home:
                finish( );
                return true;
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * 部分机型横屏时不设置全屏标志
     *
     * @return 是否是特殊机型
     */
    private boolean isStrangeDevice( ) {
        // Matches Build.DEVICE case-insensitively against a fixed list, two entries also requiring
        // a given Build.MANUFACTURER; the result is logged on each call, and
        // updateLayoutForOrientation calls it on every landscape pass.
        boolean isStrange = false;
        if( "mx5".equalsIgnoreCase( Build.DEVICE ) ||
                "Redmi Note2".equalsIgnoreCase( Build.DEVICE ) ||
                "Z00A_1".equalsIgnoreCase( Build.DEVICE ) ||
                "hwH60-L02".equalsIgnoreCase( Build.DEVICE ) ||
                "hermes".equalsIgnoreCase( Build.DEVICE ) ||
                ( "V4".equalsIgnoreCase( Build.DEVICE ) && "Meitu".equalsIgnoreCase( Build.MANUFACTURER ) ) ||
                ( "m1metal".equalsIgnoreCase( Build.DEVICE ) && "Meizu".equalsIgnoreCase( Build.MANUFACTURER ) ) ) {
            isStrange = true;
        }
        VcPlayerLog.e( "dev1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange );
        return isStrange;
    }


    @Override
    public void showPlayAuth( PlayAuthResponse.DataBean dataBean ) {
        // Reply to loadPlayAuth. The vid, title and cover come from fields that playChapterEntity
        // or playChapterItem set before sending the request, so they describe whichever item was
        // requested most recently when this reply arrives.
        AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder( );
        aliyunPlayAuthBuilder.setVid( videoId );
        aliyunPlayAuthBuilder.setPlayAuth( dataBean.getPlayAuth( ) );
        aliyunPlayAuthBuilder.setTitle( videoTitle );
        AliyunPlayAuth mAliyunPlayAuth = aliyunPlayAuthBuilder.build( );
        vodPlayerView.setAuthInfo( mAliyunPlayAuth );
        vodPlayerView.setCoverUri( videoCover );
        // Playback starts as soon as the player has the auth; the static cover image is hidden and
        // the player shown in its place.
        vodPlayerView.setAutoPlay( true );

        ivCover.setVisibility( View.GONE );
        vodPlayerView.setVisibility( View.VISIBLE );
    }

    @Override
    public void showSubjectDetail( SubjectDetailResponse.DataBean dataBean ) {
        // Stored first because playFirstChapter, playFirstChapterIfFree and buySubject read it
        // later.
        subjectDetail = dataBean;
        hideLoading( );

        bindPromulgator( dataBean );
        bindTeacher( dataBean );

        ImageLoader.displayImage( SubjectDetailActivity.this, dataBean.getCover( ),
                R.mipmap.default_cover, R.mipmap.default_cover, ivCover );

        // The server's collect state replaces the local one, and later taps on the collect row
        // toggle from it.
        collected = dataBean.isHasCollect( );
        updateCollectButton( collected );
        hasBought = dataBean.isHasBought( );// 该课程是否已购买
        // A course that needs buying shows tvBuy until bought, then tvStudy; one that doesn't
        // shows tvStudy. Example: needBuy true and hasBought false show tvBuy and hide tvStudy.
        if( needBuy ) {
            if( hasBought ) {
                tvBuy.setVisibility( View.GONE );
                tvStudy.setVisibility( View.VISIBLE );
            } else {
                tvStudy.setVisibility( View.GONE );
                tvBuy.setVisibility( View.VISIBLE );
            }
        } else {
            tvBuy.setVisibility( View.GONE );
            tvStudy.setVisibility( View.VISIBLE );
        }

        // Runs after the block above, so a publisher viewing their own course gets the study
        // button whatever needBuy and hasBought say.
        if( UserPrefs.getAccountId( this ) == accountId ) {
            tvBuy.setVisibility( View.GONE );
            tvStudy.setVisibility( View.VISIBLE );
        }

        // Built last because initTreeAdapter hands the current hasBought and needBuy to
        // ChapterNodeBinder; a later loadSubjectDetail reply rebuilds the tree with the new
        // values.
        buildTree( dataBean.getChapters( ) );
    }

    /**
     * Update collect button state.
     *
     * @param collected is subject collected.
     */
    private void updateCollectButton( boolean collected ) {
        // Picks text, text color and icon for the collected and not-collected states.
        Drawable drawable;
        if( !collected ) {
            tvCollect.setText( R.string.collect_subject );
            tvCollect.setTextColor( getResources( ).getColor( R.color.Custom_b4b5b5 ) );
            drawable = getResources( ).getDrawable( R.mipmap.collect_null_gray );
        } else {
            tvCollect.setText( R.string.cancel_collect );
            tvCollect.setTextColor( getResources( ).getColor( R.color.Custom_red_f58062 ) );
            drawable = getResources( ).getDrawable( R.mipmap.collect_select );
        }
        // setCompoundDrawables uses the drawable's own bounds, and a drawable with no bounds has
        // zero size there, so the icon is sized to its minimum width and height first.
        drawable.setBounds( 0, 0, drawable.getMinimumWidth( ), drawable.getMinimumHeight( ) );
        tvCollect.setCompoundDrawables( drawable, null, null, null );
    }

    @Override
    public void onCollectSuccess( ) {
        // Called after addCollectSubject succeeds; collected changes here, in onUncollectSuccess
        // and when a detail reply arrives.
        collected = true;
        Toast.makeText( context, "收藏课程成功！", Toast.LENGTH_SHORT ).show( );
        updateCollectButton( collected );
    }

    @Override
    public void onUncollectSuccess( ) {
        collected = false;
        Toast.makeText( context, "取消收藏成功！", Toast.LENGTH_SHORT ).show( );
        updateCollectButton( collected );
    }

    @Override
    public void onSubjectBought( ) {
        ( ( SubjectDetailPresenter ) getPresenter( ) ).loadSubjectDetail( userToken, subjectId );
        Logger.debug( "======payOk=======" );
        if( contentType.equals( "DOCUMENT" ) ) {
            // 如果是文档，付款成功后，直接打开
            openDocument( );
        }
    }

    @Override
    public void onSubjectClosed( ) {
        Toast.makeText( context, "下架成功！", Toast.LENGTH_SHORT ).show( );
        com.vise.xsnow.event.BusManager.getBus( ).post( new UpdateSubjectList( ) );// 通知列表界面
        finish( );
    }

    /**
     * Rebuilds treeNodes from scratch: one parent per non-null chapter and one leaf per non-null
     * item, with absent ids and video time mapped to -1 and empty strings to "". Numbers come from
     * list positions, so a null entry still uses up its number. Example: a second chapter titled
     * Basics becomes 第2章·Basics, its first item titled Intro becomes 第1讲·Intro, and an empty title
     * stays "" with no prefix.
     */
    private void buildTree( List<SubjectDetailResponse.DataBean.ChaptersBean> chapter ) {
        treeNodes.clear( );
        for( int i = 0; i < chapter.size( ); i++ ) {
            SubjectDetailResponse.DataBean.ChaptersBean chaptersBean = chapter.get( i );
            if( chaptersBean != null ) {
                DirEntity dirEntity = new DirEntity( );
                dirEntity.setDirId( chaptersBean.getId( ) != null ? chaptersBean.getId( ) : -1 );
                dirEntity.setChapterTitle( TextUtils.isEmpty( chaptersBean.getChapterTitle( ) ) ? "" : "第" + ( i + 1 ) + "章·" + chaptersBean.getChapterTitle( ) );
                TreeNode<DirEntity> parent = new TreeNode<>( dirEntity );
                // Chapters start expanded, so every item is listed on first display.
                parent.expand( );
                for( int j = 0; j < chaptersBean.getChapterItems( ).size( ); j++ ) {
                    List<SubjectDetailResponse.DataBean.ChaptersBean.ChapterItemsBean> chapterItemsBeans = chaptersBean.getChapterItems( );
                    if( chapterItemsBeans != null ) {
                        SubjectDetailResponse.DataBean.ChaptersBean.ChapterItemsBean chapterItemsBean = chapterItemsBeans.get( j );
                        if( chapterItemsBean != null ) {
                            ChapterEntity chapterEntity = new ChapterEntity( );
                            chapterEntity.setChapterId( chapterItemsBean.getChapterId( ) != null ? chapterItemsBean.getChapterId( ) : -1 );
                            chapterEntity.setCover( TextUtils.isEmpty( chapterItemsBean.getCover( ) ) ? "" : chapterItemsBean.getCover( ) );
                            chapterEntity.setFileTitle( TextUtils.isEmpty( chapterItemsBean.getFileTitle( ) ) ? "" : chapterItemsBean.getFileTitle( ) );
                            chapterEntity.setFileUrl( TextUtils.isEmpty( chapterItemsBean.getFileUrl( ) ) ? "" : chapterItemsBean.getFileUrl( ) );
                            chapterEntity.setFree( chapterItemsBean.isFree( ) );
                            chapterEntity.setId( chapterItemsBean.getId( ) != null ? chapterItemsBean.getId( ) : -1 );
                            chapterEntity.setReferencesTitle( TextUtils.isEmpty( chapterItemsBean.getReferencesTitle( ) ) ? "" : chapterItemsBean.getReferencesTitle( ) );
                            chapterEntity.setReferencesUrl( TextUtils.isEmpty( chapterItemsBean.getReferencesUrl( ) ) ? "" : chapterItemsBean.getReferencesUrl( ) );
                            chapterEntity.setTitle( TextUtils.isEmpty( chapterItemsBean.getTitle( ) ) ? "" : "第" + ( j + 1 ) + "讲·" + chapterItemsBean.getTitle( ) );
                            chapterEntity.setType( TextUtils.isEmpty( chapterItemsBean.getType( ) ) ? "" : chapterItemsBean.getType( ) );
                            chapterEntity.setVideoId( TextUtils.isEmpty( chapterItemsBean.getVideoId( ) ) ? "" : chapterItemsBean.getVideoId( ) );
                            chapterEntity.setVideoTime( chapterItemsBean.getVideoTime( ) != null ? chapterItemsBean.getVideoTime( ) : -1 );
                            TreeNode<ChapterEntity> chapterTree = new TreeNode<>( chapterEntity );
                            parent.addChild( chapterTree );
                        }
                    }
                }
                treeNodes.add( parent );
            }
        }
        initTreeAdapter( );
    }

    // 讲师资料
    private void bindTeacher( SubjectDetailResponse.DataBean dataBean ) {
        // Teacher texts are set as received, unlike bindPromulgator, which turns empty values into
        // "".
        ImageLoader.displayImageCropped( SubjectDetailActivity.this, dataBean.getTeacherIcon( ),
                R.mipmap.default_head_circle, R.mipmap.default_head_circle,
                civTeacher );
        tvTeacherName.setText( dataBean.getTeacherName( ) );
        tvTeacherIntro.setText( dataBean.getTeacherIntro( ) );
        tvSubjectIntro.setText( dataBean.getIntro( ) );
    }

    private void bindPromulgator( SubjectDetailResponse.DataBean dataBean ) {
        ImageLoader.displayImageCropped( SubjectDetailActivity.this, dataBean.getPromulgatorIcon( ),
                R.mipmap.default_head_circle, R.mipmap.default_head_circle,
                civLabel );
        tvName.setText( TextUtils.isEmpty( dataBean.getPromulgatorTitle( ) ) ? "" : dataBean.getPromulgatorTitle( ) );
        tvIntro.setText( TextUtils.isEmpty( dataBean.getPromulgatorIntro( ) ) ? "" : dataBean.getPromulgatorIntro( ) );
    }

    @Override
    protected void onResume( ) {
        super.onResume( );
        updateLayoutForOrientation( );
        if( vodPlayerView != null ) {
            vodPlayerView.onResume( );
        }
    }

    @Override
    protected void onStop( ) {
        // Paired with onResume: the player is stopped on each onStop and resumed on the next
        // onResume.
        super.onStop( );
        if( vodPlayerView != null ) {
            vodPlayerView.onStop( );
        }
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig ) {
        super.onConfigurationChanged( newConfig );
        updateLayoutForOrientation( );
    }

    @Override
    public void onWindowFocusChanged( boolean hasFocus ) {
        super.onWindowFocusChanged( hasFocus );
        updateLayoutForOrientation( );
    }

    /**
     * Does nothing until the player view is bound; onResume, onConfigurationChanged and
     * onWindowFocusChanged all call it.
     */
    private void updateLayoutForOrientation( ) {
        if( vodPlayerView != null ) {

            Configuration mConfiguration = this.getResources( ).getConfiguration( ); //获取设置的配置信息
            int ori = mConfiguration.orientation; //获取屏幕方向
            // Portrait: restore the status bar and controls and clear fullscreen, then
            // setupVideoLayout recomputes videoHeight from the current width for the player's
            // params. View.VISIBLE is 0, the same value as SYSTEM_UI_FLAG_VISIBLE, so the
            // setSystemUiVisibility call clears the landscape flags.
            if( ori == Configuration.ORIENTATION_PORTRAIT ) {
                StatusBarHelper.setStatusBar( this );
                setControlsVisible( true );
                this.getWindow( ).clearFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
                vodPlayerView.setSystemUiVisibility( View.VISIBLE );
                setupVideoLayout( );
                ViewGroup.LayoutParams layoutParams = vodPlayerView.getLayoutParams( );
                layoutParams.height = videoHeight;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if( ori == Configuration.ORIENTATION_LANDSCAPE ) {

                // Landscape: hide the controls and toolbar, make the status bar transparent, go
                // fullscreen unless isStrangeDevice matches, then stretch the container, cover and
                // player over the screen.
                setControlsVisible( false );
                StatusBarHelper.setTransparentStatusBar( this );

                // 特殊机型不设置全屏标志
                if( !isStrangeDevice( ) ) {
                    this.getWindow( ).setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN );
                    vodPlayerView.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
                }

                // One params object with no BELOW rule is shared by rlVideo and ivCover, so the
                // container is no longer placed under the hidden toolbar; setupVideoLayout puts
                // the rule back in portrait.
                RelativeLayout.LayoutParams mNativeParamsFull = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT );
                rlVideo.setLayoutParams( mNativeParamsFull );
                ivCover.setLayoutParams( mNativeParamsFull );
                // The player's existing params are edited in place rather than replaced.
                ViewGroup.LayoutParams layoutParams = vodPlayerView.getLayoutParams( );
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                Logger.debug( "====height=====" + layoutParams.height );
                Logger.debug( "====width=====" + layoutParams.width );
            }
        }
    }

    /**
     * Follows the manager or learner layout: managers toggle only the off-shelf button, learners
     * the bottom bar and its divider; the toolbar follows in both modes.
     */
    private void setControlsVisible( boolean visible ) {
        if( isManager ) {
            tvOut.setVisibility( visible ? View.VISIBLE : View.GONE );
        } else {
            llBottom.setVisibility( visible ? View.VISIBLE : View.GONE );
            bottomLine.setVisibility( visible ? View.VISIBLE : View.GONE );
        }

        toolbar.setVisibility( visible ? View.VISIBLE : View.GONE );
    }


    // 初始化并显示树类型
    private void initTreeAdapter( ) {
        // Each buildTree call makes a new adapter. ChapterNodeBinder receives hasBought and
        // needBuy by value, so it keeps the state from the moment the tree was built.
        TreeViewAdapter adapter = null;
        rlvDir.setLayoutManager( new LinearLayoutManager( this ) );
        adapter = new TreeViewAdapter( treeNodes,
                Arrays.asList( new TreeViewBinder[]{ new ChapterNodeBinder( hasBought, needBuy ), new DirNodeBinder( ) } ) );
        //设置点击事件监听器
        adapter.setOnTreeNodeListener( new TreeViewAdapter.OnTreeNodeListener( ) {
            @Override
            public boolean onNodeClick( TreeNode node, RecyclerView.ViewHolder viewHolder ) {
                // Only chapter rows have children, so only they rotate an arrow; every click, leaf
                // or not, then goes to onTreeNodeClicked, which ignores non-leaves.
                if( !node.isLeaf( ) ) {
                    onNodeToggle( ( ( !node.isExpand( ) ) ), viewHolder );
                }

                onTreeNodeClicked( node );

                return false;
            }

            @Override
            public void onNodeToggle( boolean isExpand, RecyclerView.ViewHolder viewHolder ) {
                // The cast assumes a chapter row, which holds for calls from onNodeClick since it
                // passes only non-leaf nodes.
                ImageView arrow = ( ( DirNodeBinder.ViewHolder ) viewHolder )
                        .getArrow( );
                // rotationBy is relative: one direction turns the arrow -90 degrees and the other
                // +90, so an expand followed by a collapse returns it to where it began.
                int rotateDegree = isExpand ? -90 : 90;
                arrow.animate( ).rotationBy( rotateDegree ).start( );
            }
        } );

        rlvDir.setAdapter( adapter );
        adapter.notifyDataSetChanged( );
    }


    // 树结构点击的逻辑和监听
    private void onTreeNodeClicked( TreeNode node ) {
        if( !node.isRoot( ) && node.isLeaf( ) ) {// 子节点才可以打开详情,章不可以打开详情页
            ChapterEntity chapterEntity = ( ChapterEntity ) node.getContent( );
            // Same access order as onStudyClicked, but the free check uses the tapped item instead
            // of the course's first item; chapter rows and the root never reach the play helpers.
            if( UserPrefs.getAccountId( this ) == accountId ) {// 如果是自己发布课程，可以直接播放视频
                playChapterEntity( chapterEntity );
            } else {
                if( needBuy ) {// 如果需要购买
                    if( hasBought ) {// 如果已经购买，正常播放
                        playChapterEntity( chapterEntity );
                    } else {// 如果没有购买，只能播放试看章节
                        if( chapterEntity.isFree( ) ) {// 是否是试看章节
                            playChapterEntity( chapterEntity );
                        } else {
                            Toast.makeText( context, "请购买观看！", Toast.LENGTH_SHORT ).show( );
                        }
                    }
                } else {// 不需要购买，正常播放
                    playChapterEntity( chapterEntity );
                }
            }
        }

    }

    // Play chapter entity.
    private void playChapterEntity( ChapterEntity chapterEntity ) {
        // The learning record is sent whenever hasBought is false and the viewer isn't the
        // publisher, which includes courses where needBuy is false.
        String chapterType = chapterEntity.getType( );
        // 未购买且不是自己发布的课程
        if( !hasBought && UserPrefs.getAccountId( this ) != accountId ) {
            recordLearning( );
        }
        // Any type other than VIDEO, including the "" that buildTree substitutes, takes the
        // document branch.
        if( chapterType.equals( "VIDEO" ) ) {//视频
            contentType = "VIDEO";
            videoTitle = chapterEntity.getTitle( );// 播放视频请求 赋值成员变量，因为视频播放需要时间
            videoCover = chapterEntity.getCover( );
            videoId = chapterEntity.getVideoId( );
            ( ( SubjectDetailPresenter ) getPresenter( ) ).loadPlayAuth( userToken, chapterEntity.getVideoId( ) );
        } else {// 文档
            contentType = "DOCUMENT";
            // contentType, docUrl and docTitle are kept so onSubjectBought can reopen the same
            // document.
            docUrl = chapterEntity.getFileUrl( );
            docTitle = chapterEntity.getFileTitle( );
            openDocument( );
        }
    }

    // Open document.
    private void openDocument( ) {
        // Uses docUrl and docTitle from the last document branch; the viewer screen receives them
        // under pdf_url and pdf_title.
        Intent startIntent = new Intent( SubjectDetailActivity.this, WebPdfActivity.class );
        startIntent.putExtra( "pdf_url", docUrl );
        startIntent.putExtra( "pdf_title", docTitle );
        startActivity( startIntent );
    }


    /**
     * Twin of playChapterEntity for the raw response bean used by the study button; both write the
     * same video, document and contentType fields, so changes must go to both. The type is read
     * from the bean as is, without buildTree's empty-string default.
     */
    private void playChapterItem( SubjectDetailResponse.DataBean.ChaptersBean.ChapterItemsBean chapterItemsBean ) {
        // 播放
        String chapterType = chapterItemsBean.getType( );
        // 未购买且不是自己发布的课程
        if( !hasBought && UserPrefs.getAccountId( this ) != accountId ) {
            recordLearning( );
        }
        if( chapterType.equals( "VIDEO" ) ) {// 视频
            contentType = "VIDEO";
            videoTitle = chapterItemsBean.getTitle( );// 播放视频请求 赋值成员变量，因为视频播放需要时间
            videoCover = chapterItemsBean.getCover( );
            videoId = chapterItemsBean.getVideoId( );
            ( ( SubjectDetailPresenter ) getPresenter( ) ).loadPlayAuth( userToken, chapterItemsBean.getVideoId( ) );
        } else {// 文档
            contentType = "DOCUMENT";

            docUrl = chapterItemsBean.getFileUrl( );
            docTitle = chapterItemsBean.getFileTitle( );
            openDocument( );
        }
    }

    // Record learning history.
    private void recordLearning( ) {
        ( ( SubjectDetailPresenter ) getPresenter( ) ).buySubject( userToken, subjectId );
    }

    @Override
    public void onBackPressed( ) {
        // In full screen, Back only returns the player to small mode; a second Back leaves the
        // screen.
        if( vodPlayerView.getScreenMode( ) == AliyunScreenMode.Full ) {
            vodPlayerView.changeScreenMode( AliyunScreenMode.Small );
        } else {
            super.onBackPressed( );
        }
    }

    /**
     * 显示变速pop
     */
    private void showSpeedDialog( final SubjectDetailActivity activity ) {
        // A fresh dialog is made each time, seeded with the player's current speed; the selected
        // radio id maps to one of five SpeedValue constants, and any other id leaves the speed
        // unchanged.
        speedDialog = new AlivcShowSpeedDialog( activity );
        AliyunShowSpeedValue aliyunShowStreamValue = new AliyunShowSpeedValue( );
        aliyunShowStreamValue.setSpeed( vodPlayerView.getCurrentSpeed( ) );
        ShowSpeedView showSpeedView = new ShowSpeedView( activity, aliyunShowStreamValue );
        speedDialog.setContentView( showSpeedView );

        speedDialog.show( );

        showSpeedView.setOnSpeedCheckedChangedListener( new ShowSpeedView.OnSpeedCheckedChangedListener( ) {

            @Override
            public void onSpeedChanged( RadioGroup group, int checkedId ) {
                if( checkedId == R.id.zero_eight ) {
                    vodPlayerView.changeSpeed( SpeedValue.ZeroEight );
                } else if( checkedId == R.id.normal ) {
                    vodPlayerView.changeSpeed( SpeedValue.One );
                } else if( checkedId == R.id.one_quartern ) {
                    vodPlayerView.changeSpeed( SpeedValue.OneQuartern );
                } else if( checkedId == R.id.one_half ) {
                    vodPlayerView.changeSpeed( SpeedValue.OneHalf );
                } else if( checkedId == R.id.two ) {
                    vodPlayerView.changeSpeed( SpeedValue.Twice );
                }

            }
        } );

    }

    /**
     * 显示下架提醒
     */
    private void showOffShelfDialog( ) {
        // Builds the confirm dialog from a two-button layout; confirm dismisses it and calls
        // closeSubject, whose success arrives in onSubjectClosed, while cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder( SubjectDetailActivity.this );

        View view = LayoutInflater.from( SubjectDetailActivity.this ).inflate( R.layout.dialog_two_buttom_layout, null );
        TextView tvTitle = ( TextView ) view.findViewById( R.id.tv_title );
        TextView textContent = ( TextView ) view.findViewById( R.id.tv_content );
        TextView tvCancle = ( TextView ) view.findViewById( R.id.tv_cancel );
        TextView tvConfirm = ( TextView ) view.findViewById( R.id.tv_confirm );

        tvTitle.setText( "提示" );
        textContent.setText( "确定下架该课程？" );
        tvConfirm.setText( "确定" );
        builder.setView( view );

        final AlertDialog dialog = builder.create( );

        tvConfirm.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view ) {
                dialog.dismiss( );
                ( ( SubjectDetailPresenter ) getPresenter( ) ).closeSubject( userToken, subjectId );
            }
        } );

        tvCancle.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick( View view ) {
                dialog.dismiss( );
            }
        } );

        dialog.show( );

        //修改弹出框宽度
        Window mWindow = dialog.getWindow( );
        //去掉windows默认背景
        if( mWindow != null ) {
            mWindow.setBackgroundDrawable( new ColorDrawable( 0 ) );
        }
        // Width is fixed at 240dp, converted to pixels by DensityUtil, and applied after show().
        WindowManager.LayoutParams params = mWindow.getAttributes( );
        params.width = DensityUtil.dp2px( this, 240 );
        dialog.getWindow( ).setAttributes( params );
    }

    /**
     * Event-bus subscriber, live between register in onCreate and unregister in onDestroy; an
     * UpdateBuyOkEntity post reloads the detail the same way onSubjectBought does.
     */
    @com.vise.xsnow.event.Subscribe
    public void refreshSubjectDetail( UpdateBuyOkEntity updateBuyOkEntity ) {
        // 付款成功，则更新一下详情
        ( ( SubjectDetailPresenter ) getPresenter( ) ).loadSubjectDetail( userToken, subjectId );
    }

    @Override
    protected int getLayoutId( ) {
        return R.layout.activity_subject_detail;
    }

    /**
     * ActivityHandler keeps only a weak reference, so a queued message does not keep the activity
     * reachable; its handleMessage has no cases.
     */
    private ActivityHandler handler = new ActivityHandler( this );

    /**
     * These fields are filled by SubjectDetailActivity$$ViewBinder and nulled by its unbind;
     * onCreate uses toolbar right after super.onCreate, so binding must have happened by then.
     */
    @Bind( R.id.toolbar_title )
    TextView toolbarTitle;
    @Bind( R.id.toolbar )
    Toolbar toolbar;
    @Bind( R.id.civ_label )
    ImageView civLabel;
    @Bind( R.id.tv_name )
    TextView tvName;
    @Bind( R.id.tv_intro )
    TextView tvIntro;
    @Bind( R.id.tv_collect )
    TextView tvCollect;
    @Bind( R.id.tv_study )
    TextView tvStudy;
    @Bind( R.id.ll_Bottom )
    LinearLayout llBottom;
    @Bind( R.id.tv_out )
    TextView tvOut;
    @Bind( R.id.vodPlayerView )
    AliyunVodPlayerView vodPlayerView;
    @Bind( R.id.bottom_line )
    View bottomLine;
    @Bind( R.id.iv_tab_line )
    ImageView ivTabLine;
    @Bind( R.id.tv_tab_intro )
    TextView tvTabIntro;
    @Bind( R.id.iv_tab_intro )
    ImageView ivTabIntro;
    @Bind( R.id.tv_tab_dir )
    TextView tvTabDir;
    @Bind( R.id.iv_tab_dir )
    ImageView ivTabDir;
    @Bind( R.id.nest_intro )
    NestedScrollView nestIntro;
    @Bind( R.id.nest_dir )
    NestedScrollView nestDir;
    @Bind( R.id.civ_teacher )
    ImageView civTeacher;
    @Bind( R.id.tv_teacher_name )
    TextView tvTeacherName;
    @Bind( R.id.rl_teacher )
    RelativeLayout rlTeacher;
    @Bind( R.id.tv_teacher_intro )
    TextView tvTeacherIntro;
    @Bind( R.id.tv_subject_intro )
    TextView tvSubjectIntro;
    @Bind( R.id.tv_count )
    TextView tvCount;
    @Bind( R.id.rlv_dir )
    RecyclerView rlvDir;
    @Bind( R.id.rl_video )
    RelativeLayout rlVideo;
    @Bind( R.id.iv_cover )
    ImageView ivCover;
    @Bind( R.id.tv_buy )
    TextView tvBuy;

    /**
     * Top-level chapter nodes handed to the adapter; buildTree clears and refills this same list.
     */
    private List<TreeNode> treeNodes = new ArrayList<>( );
    /**
     * Mirrors the server's collect state and decides whether a tap on the collect row adds or
     * deletes.
     */
    private boolean collected = false;
    /**
     * From the need_buy extra; together with hasBought and the publisher check it forms the access
     * rule.
     */
    private boolean needBuy = false; // 需要购买
    /**
     * From the detail reply; false until the first reply arrives, so earlier taps are treated as
     * not bought.
     */
    private boolean hasBought = false; // 已经购买
    /**
     * Last content kind chosen; onSubjectBought opens a document only when this is DOCUMENT.
     */
    private String contentType = "VIDEO";// 内容类型，视频或者文档

    /**
     * From the subjects_manager extra; picks the off-shelf layout over the learner bottom bar.
     */
    private boolean isManager = false; // 是否是管理模式

    // Video and doc.
    private String videoTitle;
    /**
     * videoTitle, videoCover and videoId are written just before loadPlayAuth and read in
     * showPlayAuth; docUrl and docTitle feed openDocument.
     */
    private String videoCover;
    private String videoId;
    private String docUrl;
    private String docTitle;

    /**
     * From the subject_id extra, null when that extra is absent; sent with every presenter
     * request.
     */
    private String subjectId;

    /**
     * Null until showSubjectDetail runs.
     */
    private SubjectDetailResponse.DataBean subjectDetail;

    /**
     * Publisher id from account_Id: -1 when the extra is missing, and left null when there is no
     * intent at all.
     */
    private Integer accountId;// 课程发布者ID

    /**
     * Filled once in initViews; selectTab indexes into it.
     */
    private List<TextView> tabViews;

    private int currentTab;

    /**
     * Portrait video height in pixels, 0.62 of screen width, recomputed by setupVideoLayout.
     */
    private int videoHeight;

    /**
     * Read from UserPrefs in readIntent, even when there is no intent.
     */
    private String userToken;

    private static class ActivityHandler extends Handler {
        private WeakReference<SubjectDetailActivity> activityRef;

        /**
         * Refreshed from activityRef on each message; null once the activity has been collected.
         */
        private SubjectDetailActivity activity;

        ActivityHandler( SubjectDetailActivity activity ) {
            activityRef = new WeakReference<SubjectDetailActivity>( activity );
        }

        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            activity = activityRef.get( );
            switch( msg.what ) {
                default:
                    break;
            }
        }
    }

    private class PreparedListener implements IAliyunVodPlayer.OnPreparedListener {
        @Override
        public void onPrepared( ) {

        }
    }

    /**
     * Holds the activity weakly, so the player's reference to this listener does not keep the
     * activity reachable; showSpeed fetches the activity on each tap.
     */
    private static class WeakSpeedClickListener implements ControlView.OnShowSpeedClickListener {

        private WeakReference<SubjectDetailActivity> activityRef = null;

        WeakSpeedClickListener( SubjectDetailActivity activity ) {
            activityRef = new WeakReference<>( activity );

        }

        @Override
        public void showSpeed( ) {
            SubjectDetailActivity activity = activityRef.get( );
            activity.showSpeedDialog( activity );
        }
    }

    /**
     * Replaced by each showSpeedDialog call.
     */
    private AlivcShowSpeedDialog speedDialog;

    /**
     * Order matters: readIntent supplies userToken and subjectId before loadSubjectDetail, and
     * isManager before initViews picks a layout.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        initToolbar( toolbar, toolbarTitle, R.string.subject_detail );

        com.vise.xsnow.event.BusManager.getBus( ).register( this );

        setupVideoLayout( );

        readIntent( );

        ( ( SubjectDetailPresenter ) getPresenter( ) ).loadSubjectDetail( userToken, subjectId );

        initViews( );
    }

    /**
     * Sizes the video area to 62% of screen width. Example: a width of 1080 px gives 0.62 × 1080 =
     * 669.6, truncated to 669. The container sits below the toolbar, and the cover and player
     * share one params object of that height.
     */
    private void setupVideoLayout( ) {
        videoHeight = ( int ) ( 0.62d * ScreenUtils.getWidth( this ) );
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoHeight );
        RelativeLayout.LayoutParams mNativeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, videoHeight );
        layoutParams.addRule( RelativeLayout.BELOW, R.id.toolbar );
        rlVideo.setLayoutParams( layoutParams );
        ivCover.setLayoutParams( mNativeParams );
        vodPlayerView.setLayoutParams( mNativeParams );
    }

    // Read data from intent.
    private void readIntent( ) {
        userToken = UserPrefs.getToken( this );
        Intent intent = getIntent( );
        if( intent == null ) {
            return;
        }
        subjectId = intent.getStringExtra( "subject_id" );
        // The key is account_Id with a capital I; a sender using another spelling leaves the
        // default -1.
        accountId = intent.getIntExtra( "account_Id", -1 );
        needBuy = intent.getBooleanExtra( "need_buy", false );
        isManager = intent.getBooleanExtra( "subjects_manager", false );
        Logger.debug( "=====mNeedBuy=====" + needBuy );
    }

    /**
     * tabViews must be filled before selectIntroTab, which indexes into it; the speed listener is
     * wrapped in WeakSpeedClickListener.
     */
    private void initViews( ) {
        if( isManager ) {
            showManagerLayout( );
        } else {
            showUserLayout( );
        }

        tabViews = new ArrayList<>( );
        tabViews.add( tvTabIntro );
        tabViews.add( tvTabDir );
        selectIntroTab( );

        vodPlayerView.setOnPreparedListener( new PreparedListener( ) );

        vodPlayerView.setOnShowSpeedClickListener( new WeakSpeedClickListener( this ) );
        vodPlayerView.enableNativeLog( );
    }

    // Show manager layout.
    private void showManagerLayout( ) {
        bottomLine.setVisibility( View.GONE );
        llBottom.setVisibility( View.GONE );
        tvOut.setVisibility( View.VISIBLE );
    }

    // Show learner layout
    private void showUserLayout( ) {
        tvOut.setVisibility( View.GONE );
        llBottom.setVisibility( View.VISIBLE );
        bottomLine.setVisibility( View.VISIBLE );
    }

    @Override
    protected void onDestroy( ) {
        if( vodPlayerView != null ) {
            vodPlayerView.onDestroy( );
        }
        super.onDestroy( );
        com.vise.xsnow.event.BusManager.getBus( ).unregister( this );
    }

    public SubjectDetailIView getIView( ) {
        return this;
    }
}
