/*
 * Publishes 125 int constants grouped by letter and suffix, each assigned exactly once in a static
 * initializer when the class is first initialized. There are no methods and nothing changes
 * afterward. As in ResourceIdsOne, the fields are blank finals, so callers read them at runtime
 * instead of inlining them. Most values form ascending step-of-one runs, one block per case and
 * suffix, but the numbering has a few breaks, noted at the affected assignments.
 */
package app.ids;

// Raw resource identifiers.
public final class ResourceIdsTwo {

    /**
     * Every uppercase letter has exactly two fields here, a base and suffix 0. No uppercase letter
     * has a suffix-1 field.
     */
    public static final int idTwoA, idTwoA0;
    public static final int idTwoB, idTwoB0;
    public static final int idTwoC, idTwoC0;
    public static final int idTwoD, idTwoD0;
    public static final int idTwoE, idTwoE0;
    public static final int idTwoF, idTwoF0;
    public static final int idTwoG, idTwoG0;
    public static final int idTwoH, idTwoH0;
    public static final int idTwoI, idTwoI0;
    public static final int idTwoJ, idTwoJ0;
    public static final int idTwoK, idTwoK0;
    public static final int idTwoL, idTwoL0;
    public static final int idTwoM, idTwoM0;
    public static final int idTwoN, idTwoN0;
    public static final int idTwoO, idTwoO0;
    public static final int idTwoP, idTwoP0;
    public static final int idTwoQ, idTwoQ0;
    public static final int idTwoR, idTwoR0;
    public static final int idTwoS, idTwoS0;
    public static final int idTwoT, idTwoT0;
    public static final int idTwoU, idTwoU0;
    public static final int idTwoV, idTwoV0;
    public static final int idTwoW, idTwoW0;
    public static final int idTwoX, idTwoX0;
    public static final int idTwoY, idTwoY0;
    public static final int idTwoZ, idTwoZ0;

    /**
     * Lowercase a through u carry a suffix-1 field. V through z stop at suffix 0, so suffix-1
     * names exist for only those 21 letters.
     */
    public static final int idTwoLowerA, idTwoLowerA0, idTwoLowerA1;
    public static final int idTwoLowerB, idTwoLowerB0, idTwoLowerB1;
    public static final int idTwoLowerC, idTwoLowerC0, idTwoLowerC1;
    public static final int idTwoLowerD, idTwoLowerD0, idTwoLowerD1;
    public static final int idTwoLowerE, idTwoLowerE0, idTwoLowerE1;
    public static final int idTwoLowerF, idTwoLowerF0, idTwoLowerF1;
    public static final int idTwoLowerG, idTwoLowerG0, idTwoLowerG1;
    public static final int idTwoLowerH, idTwoLowerH0, idTwoLowerH1;
    public static final int idTwoLowerI, idTwoLowerI0, idTwoLowerI1;
    public static final int idTwoLowerJ, idTwoLowerJ0, idTwoLowerJ1;
    public static final int idTwoLowerK, idTwoLowerK0, idTwoLowerK1;
    public static final int idTwoLowerL, idTwoLowerL0, idTwoLowerL1;
    public static final int idTwoLowerM, idTwoLowerM0, idTwoLowerM1;
    public static final int idTwoLowerN, idTwoLowerN0, idTwoLowerN1;
    public static final int idTwoLowerO, idTwoLowerO0, idTwoLowerO1;
    public static final int idTwoLowerP, idTwoLowerP0, idTwoLowerP1;
    public static final int idTwoLowerQ, idTwoLowerQ0, idTwoLowerQ1;
    public static final int idTwoLowerR, idTwoLowerR0, idTwoLowerR1;
    public static final int idTwoLowerS, idTwoLowerS0, idTwoLowerS1;
    public static final int idTwoLowerT, idTwoLowerT0, idTwoLowerT1;
    public static final int idTwoLowerU, idTwoLowerU0, idTwoLowerU1;
    public static final int idTwoLowerV, idTwoLowerV0;
    public static final int idTwoLowerW, idTwoLowerW0;
    public static final int idTwoLowerX, idTwoLowerX0;
    public static final int idTwoLowerY, idTwoLowerY0;
    public static final int idTwoLowerZ, idTwoLowerZ0;

    static{
        // Uppercase bases step by one, from 2131755249 for A to 2131755274 for Z. A0 through L0
        // sit exactly 52 above their base; for example, A0 is 2131755301 and L0 is 2131755312.
        idTwoA = 2131755249;
        idTwoA0 = 2131755301;

        idTwoB = 2131755250;
        idTwoB0 = 2131755302;

        idTwoC = 2131755251;
        idTwoC0 = 2131755303;

        idTwoD = 2131755252;
        idTwoD0 = 2131755304;

        idTwoE = 2131755253;
        idTwoE0 = 2131755305;

        idTwoF = 2131755254;
        idTwoF0 = 2131755306;

        idTwoG = 2131755255;
        idTwoG0 = 2131755307;

        idTwoH = 2131755256;
        idTwoH0 = 2131755308;

        idTwoI = 2131755257;
        idTwoI0 = 2131755309;

        idTwoJ = 2131755258;
        idTwoJ0 = 2131755310;

        idTwoK = 2131755259;
        idTwoK0 = 2131755311;

        idTwoL = 2131755260;
        idTwoL0 = 2131755312;

        idTwoM = 2131755261;
        // From M on, suffix 0 is 55 above the base rather than 52: M is 2131755261 and M0 is
        // 2131755316. The values 2131755313 to 2131755315 belong to no field in this class. A
        // single offset therefore cannot derive every uppercase suffix-0 value from its base.
        idTwoM0 = 2131755316;

        idTwoN = 2131755262;
        idTwoN0 = 2131755317;

        idTwoO = 2131755263;
        idTwoO0 = 2131755318;

        idTwoP = 2131755264;
        idTwoP0 = 2131755319;

        idTwoQ = 2131755265;
        idTwoQ0 = 2131755320;

        idTwoR = 2131755266;
        idTwoR0 = 2131755321;

        idTwoS = 2131755267;
        idTwoS0 = 2131755322;

        idTwoT = 2131755268;
        idTwoT0 = 2131755323;

        idTwoU = 2131755269;
        idTwoU0 = 2131755324;

        idTwoV = 2131755270;
        idTwoV0 = 2131755325;

        idTwoW = 2131755271;
        idTwoW0 = 2131755326;

        idTwoX = 2131755272;
        idTwoX0 = 2131755327;

        idTwoY = 2131755273;
        idTwoY0 = 2131755328;

        idTwoZ = 2131755274;
        idTwoZ0 = 2131755329;

        // Lowercase a through d take scattered bases outside the main run: 2131755035, 2131755038,
        // 2131755192 and 2131755223. Their suffix-0 and suffix-1 values still follow the shared
        // runs. Lowercase suffix 0 runs from 2131755275 for a to 2131755300 for z. That places it
        // right after uppercase Z at 2131755274 and right before uppercase A0 at 2131755301.
        idTwoLowerA = 2131755035;
        idTwoLowerA0 = 2131755275;
        // Lowercase suffix 1 begins at 2131755330, one above uppercase Z0 at 2131755329. It climbs
        // by one per letter up to t1 at 2131755349.
        idTwoLowerA1 = 2131755330;

        idTwoLowerB = 2131755038;
        idTwoLowerB0 = 2131755276;
        idTwoLowerB1 = 2131755331;

        idTwoLowerC = 2131755192;
        idTwoLowerC0 = 2131755277;
        idTwoLowerC1 = 2131755332;

        idTwoLowerD = 2131755223;
        idTwoLowerD0 = 2131755278;
        idTwoLowerD1 = 2131755333;

        // From e on, lowercase bases run from 2131755227 to 2131755248, ending one below uppercase
        // A. These bases and the uppercase bases form one continuous sequence.
        idTwoLowerE = 2131755227;
        idTwoLowerE0 = 2131755279;
        idTwoLowerE1 = 2131755334;

        idTwoLowerF = 2131755228;
        idTwoLowerF0 = 2131755280;
        idTwoLowerF1 = 2131755335;

        idTwoLowerG = 2131755229;
        idTwoLowerG0 = 2131755281;
        idTwoLowerG1 = 2131755336;

        idTwoLowerH = 2131755230;
        idTwoLowerH0 = 2131755282;
        idTwoLowerH1 = 2131755337;

        idTwoLowerI = 2131755231;
        idTwoLowerI0 = 2131755283;
        idTwoLowerI1 = 2131755338;

        idTwoLowerJ = 2131755232;
        idTwoLowerJ0 = 2131755284;
        idTwoLowerJ1 = 2131755339;

        idTwoLowerK = 2131755233;
        idTwoLowerK0 = 2131755285;
        idTwoLowerK1 = 2131755340;

        idTwoLowerL = 2131755234;
        idTwoLowerL0 = 2131755286;
        idTwoLowerL1 = 2131755341;

        idTwoLowerM = 2131755235;
        idTwoLowerM0 = 2131755287;
        idTwoLowerM1 = 2131755342;

        idTwoLowerN = 2131755236;
        idTwoLowerN0 = 2131755288;
        idTwoLowerN1 = 2131755343;

        idTwoLowerO = 2131755237;
        idTwoLowerO0 = 2131755289;
        idTwoLowerO1 = 2131755344;

        idTwoLowerP = 2131755238;
        idTwoLowerP0 = 2131755290;
        idTwoLowerP1 = 2131755345;

        idTwoLowerQ = 2131755239;
        idTwoLowerQ0 = 2131755291;
        idTwoLowerQ1 = 2131755346;

        idTwoLowerR = 2131755240;
        idTwoLowerR0 = 2131755292;
        idTwoLowerR1 = 2131755347;

        idTwoLowerS = 2131755241;
        idTwoLowerS0 = 2131755293;
        idTwoLowerS1 = 2131755348;

        idTwoLowerT = 2131755242;
        idTwoLowerT0 = 2131755294;
        idTwoLowerT1 = 2131755349;

        idTwoLowerU = 2131755243;
        idTwoLowerU0 = 2131755295;
        // u1 breaks the suffix-1 run. It is 2131755377, which is 28 above t1 rather than one, so
        // it cannot be reached by counting on from a1.
        idTwoLowerU1 = 2131755377;

        idTwoLowerV = 2131755244;
        idTwoLowerV0 = 2131755296;

        idTwoLowerW = 2131755245;
        idTwoLowerW0 = 2131755297;

        idTwoLowerX = 2131755246;
        idTwoLowerX0 = 2131755298;

        idTwoLowerY = 2131755247;
        idTwoLowerY0 = 2131755299;

        // z closes the lowercase base run at 2131755248, and z0 closes the lowercase suffix-0 run
        // at 2131755300. No two fields in the class share a value.
        idTwoLowerZ = 2131755248;
        idTwoLowerZ0 = 2131755300;
    }
}
