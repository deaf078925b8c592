/*
 * Collects search conditions and sends a paged model search to the server. search is bound to the
 * button and restarts paging at offset zero. It then builds a request from the form fields, the
 * externally set searchText and modelType. Only when at least one condition was entered does it
 * notify the host activity with MSG_SEARCH. incrementPage and performSearch are public, so a
 * caller can advance the offset and request the next page with the same conditions. Results arrive
 * asynchronously through the data source rather than as a return value.
 */
package io.viva.meowshow.views.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import io.viva.meowshow.R;
import io.viva.meowshow.bo.request.ReqSearchPictureList;
import io.viva.meowshow.config.AppConstant;
import io.viva.meowshow.utils.PreferencesUtils;
import io.viva.meowshow.views.activity.SearchActivity;

public class SearchConditionFragment extends BaseFragment {

    @InjectView(R.id.edt_model_height_start)
    EditText edtModelHeightStart;
    @InjectView(R.id.edt_model_height_end)
    EditText edtModelHeightEnd;
    @InjectView(R.id.edt_model_weight_start)
    EditText edtModelWeightStart;
    @InjectView(R.id.edt_model_weight_end)
    EditText edtModelWeightEnd;
    @InjectView(R.id.edt_model_city)
    EditText edtModelCity;
    @InjectView(R.id.btn_search)
    Button btnSearch;

    /**
     * Set in onAttach and cleared in onDetach; search dereferences it, so it is only usable while
     * attached.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * Page size sent with every request, and also the step for offset: offsets run 0, 36, 72 as
     * incrementPage is called.
     */
    private static final int SIZE = 36;
    /**
     * Free-text query supplied through setSearchText; it counts as a condition even when every
     * input field is empty.
     */
    private String searchText;
    private int offset = 0;
    private int modelType;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public SearchConditionFragment() {
        // Required empty public constructor
    }

    /**
     * Casting here makes a host that does not implement OnFragmentInteractionListener fail at
     * attach time with a ClassCastException, instead of at the first search.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onFragmentInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (Exception e){
            throw new ClassCastException("host activity must implements interface OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onFragmentInteractionListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_condition, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * search models on server
     */
    @OnClick(R.id.btn_search)
    public void search(){
        // Resetting first means a button press always requests the first page, whatever pages were
        // requested before.
        resetPage();
        if (performSearch()) {
            // The host is told only when a request was actually sent; on empty input only the
            // prompt message appears.
            onFragmentInteractionListener.onFragmentInteraction(SearchActivity.MSG_SEARCH, null);
        }
    }

    public void incrementPage(){
        offset += SIZE;
    }

    public void resetPage(){
        offset = 0;
    }

    /**
     * do search, return true if search is valid
     *
     * @return valid or not
     */
    public boolean performSearch(){
        boolean searched = false;
        // Without a stored user key, the request is made as "guest".
        String userKey = PreferencesUtils.getString(getBaseActivity(), AppConstant.SHARED_PREFS_KEY_USERKEY);
        if (TextUtils.isEmpty(userKey)){
            userKey = "guest";
        }
        String heightH = edtModelHeightStart.getText().toString();
        String heightE = edtModelHeightEnd.getText().toString();
        String widthH = edtModelWeightStart.getText().toString();
        String widthE = edtModelWeightEnd.getText().toString();
        String city = edtModelCity.getText().toString();

        // The search is refused only when all five fields and searchText are empty. A single
        // filled condition, such as a city alone, is enough.
        if (TextUtils.isEmpty(heightH) && TextUtils.isEmpty(heightE)
                && TextUtils.isEmpty(widthH) && TextUtils.isEmpty(widthE)
                && TextUtils.isEmpty(city) && TextUtils.isEmpty(searchText)){
            postMessage("请至少输入一项查询条件");
        } else {
            getBaseActivity().showLoading(false);
            ReqSearchPictureList reqSearchPictureList = new ReqSearchPictureList();
            reqSearchPictureList.setSize(SIZE);
            reqSearchPictureList.setType(modelType);
            reqSearchPictureList.setOffset(offset);
            reqSearchPictureList.setQuery(searchText);
            // Each numeric bound is set only when entered, and the setter for any empty one is
            // never called. City and query are set even when empty.
            if (!TextUtils.isEmpty(heightH))
                reqSearchPictureList.setHeightH(Integer.parseInt(heightH));
            if (!TextUtils.isEmpty(heightE))
                reqSearchPictureList.setHeightE(Integer.parseInt(heightE));
            if (!TextUtils.isEmpty(widthH))
                reqSearchPictureList.setWidthH(Integer.parseInt(widthH));
            if (!TextUtils.isEmpty(widthE))
                reqSearchPictureList.setWidthE(Integer.parseInt(widthE));
            reqSearchPictureList.setCity(city);
            reqSearchPictureList.setUserKey(userKey);

            // This call returns before any response arrives, so searched records that a request
            // was issued, not that it succeeded.
            getRestMeowShowDataSource().searchPictureList(reqSearchPictureList);
            searched = true;
        }
        return searched;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
