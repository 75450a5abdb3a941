package unnamed;

// Stand-in for an obfuscated library internal type (the default media source factory).
public class DefaultMediaSourceMaker implements MediaSourceMaker {
    public DefaultMediaSourceMaker(DataSourceMaker dataSourceMaker, ExtractorsProvider extractorsProvider) {
    }
}
