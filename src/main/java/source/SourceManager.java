package source;

import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.bean.SourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The movie module's sources: the home source, every source and the default parse site.
 */
public final class SourceManager {
    private static final SourceManager INSTANCE = new SourceManager();
    private final List<SourceBean> sourceBeans = new ArrayList<>();
    private SourceBean homeSource = new SourceBean();
    private ParseBean defaultParse;

    public static SourceManager getInstance() {
        return INSTANCE;
    }

    public static SourceManager get() {
        return INSTANCE;
    }

    public static SourceManager instance() {
        return INSTANCE;
    }

    public List<SourceBean> sourceBeans() {
        return sourceBeans;
    }

    public SourceBean getHomeSource() {
        return homeSource;
    }

    public ParseBean getDefaultParse() {
        return defaultParse;
    }

    public void setDefaultParse(ParseBean bean) {
        defaultParse = bean;
    }
}
