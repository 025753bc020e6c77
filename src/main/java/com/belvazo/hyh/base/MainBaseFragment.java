/*
 * Turns lifecycle and pager visibility events into visible/invisible callbacks for the main
 * screen's numbered fragments. onResume compares getFragmentIndex with MainActivity's current
 * fragment. setUserVisibleHint passes its hint straight through, and onPause always reports
 * invisible. The same state can therefore be reported more than once, for example by a visible
 * hint followed by onResume.
 */
package com.belvazo.hyh.base;

import com.belvazo.hyh.activity.main.MainActivity;

/*  自定义1-4fragment的基类
 */
public abstract class MainBaseFragment extends CustomFragment {

    abstract protected int getFragmentIndex(); // 得到本fragment的序号

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires MainActivity as the host; any other host throws ClassCastException.
        if(getFragmentIndex() == ((MainActivity)getActivity()).getCurrentFragment()) {
            onFragmentVisibleToUser(true);
        } else {
            onFragmentInvisibleToUser();
        }        
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(true == isVisibleToUser) {
            onFragmentVisibleToUser(false);
        } else {
            onFragmentInvisibleToUser();
        }
    }

    public void onPause() {
        super.onPause();
        // Reported on every pause, even if the fragment was already invisible.
        onFragmentInvisibleToUser();
    }

    protected abstract boolean onFragmentCreateFinish(); // onCreate完成？

    /** 当前fragment对用户可见时通知被调用
     * @param  fromResume  -- true：来自onResume；false：来自setUserVisibleHint
     * */
    protected abstract void onFragmentVisibleToUser(boolean fromResume); 

    protected abstract void onFragmentInvisibleToUser(); // 当前fragment对用户不可见时通知被调用


}
