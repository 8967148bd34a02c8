/*
 * Lists courses page by page under a collapsing AppBarLayout header. initData shows a first page
 * kept in ObjectCache, subscribes to course and certificate responses, and posts
 * HeaderLayoutRunnable, whose listeners push the header offset back through the static access
 * methods into verticalOffset, expanded and animating. Those fields drive the status bar mode, the
 * header message icon color and the sliding float_layout. bindItem fills each row from a Course,
 * choosing price or study state views. onResume, while visible, requests certificates and
 * refreshes the list; loadData asks for the current page in pages of 20.
 */
package info.cd120.mobilenurse.ui.course;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseListFragment;
import info.cd120.mobilenurse.base.FragmentHostActivity;
import info.cd120.mobilenurse.common.DensityUtils;
import info.cd120.mobilenurse.common.StatusBarUtils;
import info.cd120.mobilenurse.data.model.BaseRequest;
import info.cd120.mobilenurse.data.model.QueryCertsRes;
import info.cd120.mobilenurse.data.model.QueryCourseReq;
import info.cd120.mobilenurse.data.model.QueryCourseRes;
import info.cd120.mobilenurse.view.FontIconView;
import info.cd120.mobilenurse.view.RefreshListView;
import info.cd120.utils.ObjectCache;
import info.cd120.utils.image.ImageLoader;
import info.cd120.view.ShadowLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CourseListFragment extends BaseListFragment<QueryCourseRes.Course> {
    public static final Companion Companion = new Companion(null);
    /**
     * True while float_layout's slide animation runs; set by FloatAnimatorListener so
     * OffsetChangedListener starts no new slide meanwhile.
     */
    private boolean animating;
    /**
     * True once the header has scrolled past the info card plus 10dp; read by applyStatusBar and
     * for the message icon color.
     */
    private boolean expanded;
    private HashMap viewCache;
    /**
     * Last AppBarLayout offset, zero or negative, so -verticalOffset is the distance scrolled.
     */
    private int verticalOffset;

    /**
     * Static accessors that let the helper classes of this package read and write private state
     * and call private or inherited methods.
     */
    public static final void access$setVerticalOffset$p(CourseListFragment courseListFragment, int i) {
        courseListFragment.verticalOffset = i;
    }

    public static final void access$openActivity(CourseListFragment courseListFragment, Class cls) {
        courseListFragment.openActivity(cls);
    }

    public static final void access$addData(CourseListFragment courseListFragment, List list) {
        courseListFragment.addData(list);
    }

    public static final void access$setExpanded$p(CourseListFragment courseListFragment, boolean z) {
        courseListFragment.expanded = z;
    }

    public static final boolean access$getExpanded$p(CourseListFragment courseListFragment) {
        return courseListFragment.expanded;
    }

    public static final void access$setAnimating$p(CourseListFragment courseListFragment, boolean z) {
        courseListFragment.animating = z;
    }

    public static final boolean access$getAnimating$p(CourseListFragment courseListFragment) {
        return courseListFragment.animating;
    }

    public static final float access$getFloatLayoutHeight(CourseListFragment courseListFragment) {
        return courseListFragment.getFloatLayoutHeight();
    }

    public static final int access$getPage(CourseListFragment courseListFragment) {
        return courseListFragment.getPage();
    }

    public static final FragmentHostActivity access$getBaseActivity(CourseListFragment courseListFragment) {
        return courseListFragment.getHostActivity();
    }

    public static final int access$getVerticalOffset$p(CourseListFragment courseListFragment) {
        return courseListFragment.verticalOffset;
    }

    public static final void access$applyStatusBar(CourseListFragment courseListFragment) {
        courseListFragment.applyStatusBar();
    }

    /**
     * Used as the translationY for the hidden position of float_layout: its height plus 23dp
     * converted by dpToPx; the height part is 0 before layout.
     */
    final float getFloatLayoutHeight() {
        ShadowLayout shadowLayout = (ShadowLayout) _$_findCachedViewById(R.id.float_layout);
        Intrinsics.checkExpressionValueIsNotNull(shadowLayout, "float_layout");
        return shadowLayout.getHeight() + DensityUtils.instance.dpToPx(getHostActivity(), 23.0f);
    }

    /**
     * Re-applied on every header offset change and when the fragment is shown again, so the status
     * bar follows expanded.
     */
    private final void applyStatusBar() {
        StatusBarUtils.setStatusBarMode(getHostActivity(), this.expanded);
    }

    @Override
    public void bindItem(ViewHolder holder, QueryCourseRes.Course course, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(course, "t");
        // videoInterval is in seconds: 3725 gives 1 hour, remainder 125, shown as 2 minutes 5
        // seconds; the hour part appears only when it is above 0, minutes and seconds always.
        int videoInterval = course.getVideoInterval() / 3600;
        int videoInterval2 = course.getVideoInterval() % 3600;
        holder.setText(R.id.title, course.getCurriculumName());
        // Type 2 courses get an extra offline-assessment suffix after the duration.
        holder.setText(R.id.timeString, course.getVideoNum() + "视频总" + (videoInterval > 0 ? videoInterval + "小时" : "") + (videoInterval2 / 60) + "分钟" + (videoInterval2 % 60) + '秒' + (course.getType() == 2 ? " / 需线下考核" : ""));
        ImageLoader imageLoader = ImageLoader.instance;
        FragmentHostActivity host = getHostActivity();
        String headImg = course.getHeadImg();
        View imgView = holder.getView(R.id.img);
        Intrinsics.checkExpressionValueIsNotNull(imgView, "holder.getView(R.id.img)");
        imageLoader.load(host, headImg, (ImageView) imgView);
        // Fallback text used when type 2 has no service names or type 1 has an empty introduction.
        String str2 = "无";
        if (course.getType() == 2) {
            StringBuilder sb = new StringBuilder();
            int i3 = 0;
            List<QueryCourseRes.Course.ServiceInfosBean> serviceInfos = course.getServiceInfos();
            if (serviceInfos != null) {
                // Joins service names with " / " between them and none after the last, e.g. A, B,
                // C gives "A / B / C"; a null list leaves the builder empty.
                for (QueryCourseRes.Course.ServiceInfosBean next : serviceInfos) {
                    int i4 = i3 + 1;
                    // Index overflow guard: fails if the counter wraps past Integer.MAX_VALUE.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    QueryCourseRes.Course.ServiceInfosBean serviceInfosBean = next;
                    Intrinsics.checkExpressionValueIsNotNull(serviceInfosBean, "bean");
                    sb.append(serviceInfosBean.getServiceName());
                    if (i3 != serviceInfos.size() - 1) {
                        sb.append(" / ");
                    }
                    i3 = i4;
                }
            }
            boolean z = sb.length() == 0;
            if (!z) {
                str2 = sb.toString();
                Intrinsics.checkExpressionValueIsNotNull((Object) str2, "stringBuilder.toString()");
            }
            holder.setText(R.id.doctor, str2);
            holder.setVisible(R.id.diff, true);
            holder.setText(R.id.diff, "执业项目");
        } else {
            // Type 1 shows the introduction; types other than 1 and 2 leave the doctor and diff
            // views as they are.
            if (course.getType() == 1) {
                if (!TextUtils.isEmpty(course.getIntroduce())) {
                    str2 = course.getIntroduce();
                }
                holder.setText(R.id.doctor, str2);
                holder.setText(R.id.diff, "课程描述");
            }
        }
        // Every optional view is hidden first because holders are reused between rows; the cases
        // below show only what applies.
        holder.setVisible(R.id.price1, false);
        holder.setVisible(R.id.code, false);
        holder.setVisible(R.id.code2, false);
        holder.setVisible(R.id.status, false);
        holder.setVisible(R.id.progress_ll, false);
        QueryCourseRes.Course.StudyInfoBean studyInfo = course.getStudyInfo();
        if (studyInfo == null) {
            holder.setVisible(R.id.price1, true);
            // A price whose ceiling is 0 shows as ￥0 and others as the float, e.g. 0.0 gives ￥0,
            // 0.5 gives ￥0.5 and 12 gives ￥12.0.
            boolean z2 = ((float) ((int) ((float) Math.ceil((double) course.getPrice())))) == 0.0f;
            SpannableString spannableString = new SpannableString("￥" + (z2 ? (Object) Integer.valueOf(0) : Float.valueOf(course.getPrice())));
            // Only the first character, the currency sign, is scaled to 55%; flag 17 is
            // SPAN_INCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(new RelativeSizeSpan(0.55f), 0, 1, 17);
            View priceView = holder.getView(R.id.price1);
            Intrinsics.checkExpressionValueIsNotNull(priceView, "holder.getView<TextView>(R.id.price1)");
            ((TextView) priceView).setText(spannableString);
        } else {
            int studyStatus = studyInfo.getStudyStatus();
            // Study status 1 shows none of the optional views, 2 a progress bar set to studyRate,
            // 3 the status view, and 4 the status view plus the certificate views with
            // CertListClickListener; other values show nothing.
            if (studyStatus != 1) {
                if (studyStatus != 2) {
                    if (studyStatus != 3) {
                        if (studyStatus == 4) {
                            holder.setVisible(R.id.status, true);
                            holder.setBackgroundRes(R.id.code2, 2131230977);
                            holder.setVisible(R.id.code2, true);
                            holder.setVisible(R.id.code, true);
                            holder.setText(R.id.codeString, "查看证书");
                            holder.setOnClickListener(R.id.code2, new CertListClickListener(this, course));
                        }
                    } else {
                        holder.setVisible(R.id.status, true);
                    }
                } else {
                    holder.setVisible(R.id.progress_ll, true);
                    View progressView = holder.getView(R.id.progress);
                    Intrinsics.checkExpressionValueIsNotNull(progressView, "holder.getView<ProgressBar>(R.id.progress)");
                    ((ProgressBar) progressView).setProgress(studyInfo.getStudyRate());
                }
            }
        }
        // A new listener per bind ties the whole row to this course, replacing any listener from
        // the row's previous item.
        holder.getConvertView().setOnClickListener(new HhtPiccClickListener(this, course));
    }

    /**
     * Caches each id's view from getView on first lookup; returns null and caches nothing before
     * the view exists; cleared in onDestroyView so a new view hierarchy is not served old views.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493140;
    }

    @Override
    public void initData() {
        applyStatusBar();
        View headerRight = _$_findCachedViewById(R.id.header_right);
        // header_right gets top padding equal to the status bar height only in immersive mode,
        // keeping it below the status bar.
        headerRight.setPadding(0, StatusBarUtils.isImmersive() ? StatusBarUtils.getStatusBarHeight((Context) getHostActivity()) : 0, 0, 0);
        ((AppBarLayout) _$_findCachedViewById(R.id.header)).post(new HeaderLayoutRunnable(this));
        ((ShadowLayout) _$_findCachedViewById(R.id.float_layout)).setOnClickListener(EmptyClickListener.INSTANCE);
        ((RefreshListView) _$_findCachedViewById(R.id.list)).addItemDecoration(DensityUtils.instance.createDivider(getHostActivity(), 0, 10.0f));
        RefreshListView refreshListView = (RefreshListView) _$_findCachedViewById(R.id.list);
        Intrinsics.checkExpressionValueIsNotNull(refreshListView, "list");
        setupList(refreshListView, 2131492936);
        ((FontIconView) _$_findCachedViewById(R.id.header_msg)).setOnClickListener(new OpenMsgClickListener(this));
        // A page cached under train_page_cache_key is shown at once, before any network response;
        // the refresh from onResume then loads fresh data.
        QueryCourseRes queryCourseRes = (QueryCourseRes) ObjectCache.INSTANCE.getObject(getHostActivity(), "train_page_cache_key");
        if (queryCourseRes != null) {
            addData(queryCourseRes.getContent());
        }
        // Subscriptions are made once per initData; course pages go to CourseResponseConsumer and
        // certificate results to CertCountConsumer.
        getHttpDispatcher().observe(QueryCourseRes.class).subscribe(new CourseResponseConsumer(this));
        getHttpDispatcher().observe(QueryCertsRes.class).subscribe(new CertCountConsumer(this));
    }

    @Override
    public void loadData() {
        QueryCourseReq queryCourseReq = new QueryCourseReq();
        queryCourseReq.setPageNum(getPage());
        // Requests the current page with 20 items per page.
        queryCourseReq.setPageSize(20);
        getHttpDispatcher().callSkipLoading(queryCourseReq);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Only when the fragment becomes visible again, so the status bar matches this fragment's
        // expanded state.
        if (!z) {
            applyStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden; becoming visible through onHiddenChanged alone does not trigger
        // these requests.
        if (!isHidden()) {
            getHttpDispatcher().callNamed("queryCerts", new BaseRequest());
            refresh();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
