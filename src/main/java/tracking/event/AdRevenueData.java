/*
 * Mutable holder for one ad revenue record: network, format, ad unit id and a trust flag, each set
 * and read through plain accessors with no validation. Every field starts null, including trusted,
 * which is a boxed Boolean so that unset differs from false.
 */
package tracking.event;

public class AdRevenueData {
    private String adNetwork;
    private String adFormat;
    private Boolean trusted;

    private String adUnitId;

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
