// Stand-in for the Omoshiroi GL library's filter list: no filter and the filters this app holds
// (BeachFilter, MxFaceBeautyFilter).
package unnamed;

public enum FilterType {
    BEACH, NONE, FACE_BEAUTY
}
