package info.cd120.mobilenurse.base

/**
 * Base of the screens that are a TabLayout over a ViewPager (ids tablayout and viewpager, as in
 * activity_pat_record): the subclass wires the tabs in init; the rest is BaseActivity's.
 */
abstract class BaseTabActivity : BaseActivity()
