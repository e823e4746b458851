package units;

/**
 * A unit of measure: its id (the index in ConversionsUtil.unitArray), its label, how many base
 * units of its type one of it equals, and its type (1 area, 2 weight, 3 length, 4 plants,
 * 5 currency).
 */
public class MeasureUnit {
    public final int id;
    public final String name;
    public final double ratio;
    public final int type;

    public MeasureUnit(int id, String name, double ratio, int type) {
        this.id = id;
        this.name = name;
        this.ratio = ratio;
        this.type = type;
    }
}
