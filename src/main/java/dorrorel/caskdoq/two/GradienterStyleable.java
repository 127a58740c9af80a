package dorrorel.caskdoq.two;

/** GradienterView's attributes, declared in res/values in the index order that it reads them. */
public final class GradienterStyleable {
    public static final int[] GradienterView = R.styleable.GradienterView;
}
