package dorrorel.caskdoq.two;

/** The view ids that HomeFragment and ZhuanpanFragment look up. */
public final class ViewIds {
    public static final int list = R.id.list, ivDial = R.id.ivDial, ivPointer = R.id.ivPointer,
            btnDial = R.id.btnDial, btnPointer = R.id.btnPointer, btnSetting = R.id.btnSetting,
            direction = R.id.direction, zuo = R.id.zuo, tvZhuti = R.id.tvZhuti,
            turntable = R.id.turntable, ivStart = R.id.ivStart, tvEdit = R.id.tvEdit, tvLabel = R.id.tvLabel;
}
