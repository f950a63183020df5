/* Stand-in for the UpdateAppUtils library's UiConfig (not served): only the members this app calls. */
package model;

public class UiConfig {
    private String uiType;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}
