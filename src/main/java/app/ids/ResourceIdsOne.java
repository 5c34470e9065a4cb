/*
 * Publishes 192 int constants grouped by letter and by a suffix of none, 0, 1 or 2, each assigned
 * once in a static initializer when the class is first initialized and never changed afterward.
 * There are no methods and no mutable state, so readers only read the fields. Apart from three
 * lowercase base values, the numbers form one unbroken ascending run from 2131297298 to
 * 2131297486, laid out block by block so that each letter group steps by one.
 */
package app.ids;

// Raw resource identifiers.
public final class ResourceIdsOne {

    /**
     * The fields are declared without initializers, which makes them blank finals rather than
     * compile-time constants. The Java compiler therefore does not inline them into callers, and
     * they cannot serve as switch case labels. A value edited here reaches callers without
     * recompiling them. Uppercase A through J carry four fields each: a base and suffixes 0, 1 and
     * 2.
     */
    public static final int idOneA, idOneA0, idOneA1, idOneA2;
    public static final int idOneB, idOneB0, idOneB1, idOneB2;
    public static final int idOneC, idOneC0, idOneC1, idOneC2;
    public static final int idOneD, idOneD0, idOneD1, idOneD2;
    public static final int idOneE, idOneE0, idOneE1, idOneE2;
    public static final int idOneF, idOneF0, idOneF1, idOneF2;
    public static final int idOneG, idOneG0, idOneG1, idOneG2;
    public static final int idOneH, idOneH0, idOneH1, idOneH2;
    public static final int idOneI, idOneI0, idOneI1, idOneI2;
    public static final int idOneJ, idOneJ0, idOneJ1, idOneJ2;
    /**
     * K through Z have only three fields, so a suffix-2 field exists for uppercase A through J
     * alone, and the uppercase block holds 88 fields in all.
     */
    public static final int idOneK, idOneK0, idOneK1;
    public static final int idOneL, idOneL0, idOneL1;
    public static final int idOneM, idOneM0, idOneM1;
    public static final int idOneN, idOneN0, idOneN1;
    public static final int idOneO, idOneO0, idOneO1;
    public static final int idOneP, idOneP0, idOneP1;
    public static final int idOneQ, idOneQ0, idOneQ1;
    public static final int idOneR, idOneR0, idOneR1;
    public static final int idOneS, idOneS0, idOneS1;
    public static final int idOneT, idOneT0, idOneT1;
    public static final int idOneU, idOneU0, idOneU1;
    public static final int idOneV, idOneV0, idOneV1;
    public static final int idOneW, idOneW0, idOneW1;
    public static final int idOneX, idOneX0, idOneX1;
    public static final int idOneY, idOneY0, idOneY1;
    public static final int idOneZ, idOneZ0, idOneZ1;

    /**
     * Every lowercase letter has all four fields, which gives 104 fields in this block.
     */
    public static final int idOneLowerA, idOneLowerA0, idOneLowerA1, idOneLowerA2;
    public static final int idOneLowerB, idOneLowerB0, idOneLowerB1, idOneLowerB2;
    public static final int idOneLowerC, idOneLowerC0, idOneLowerC1, idOneLowerC2;
    public static final int idOneLowerD, idOneLowerD0, idOneLowerD1, idOneLowerD2;
    public static final int idOneLowerE, idOneLowerE0, idOneLowerE1, idOneLowerE2;
    public static final int idOneLowerF, idOneLowerF0, idOneLowerF1, idOneLowerF2;
    public static final int idOneLowerG, idOneLowerG0, idOneLowerG1, idOneLowerG2;
    public static final int idOneLowerH, idOneLowerH0, idOneLowerH1, idOneLowerH2;
    public static final int idOneLowerI, idOneLowerI0, idOneLowerI1, idOneLowerI2;
    public static final int idOneLowerJ, idOneLowerJ0, idOneLowerJ1, idOneLowerJ2;
    public static final int idOneLowerK, idOneLowerK0, idOneLowerK1, idOneLowerK2;
    public static final int idOneLowerL, idOneLowerL0, idOneLowerL1, idOneLowerL2;
    public static final int idOneLowerM, idOneLowerM0, idOneLowerM1, idOneLowerM2;
    public static final int idOneLowerN, idOneLowerN0, idOneLowerN1, idOneLowerN2;
    public static final int idOneLowerO, idOneLowerO0, idOneLowerO1, idOneLowerO2;
    public static final int idOneLowerP, idOneLowerP0, idOneLowerP1, idOneLowerP2;
    public static final int idOneLowerQ, idOneLowerQ0, idOneLowerQ1, idOneLowerQ2;
    public static final int idOneLowerR, idOneLowerR0, idOneLowerR1, idOneLowerR2;
    public static final int idOneLowerS, idOneLowerS0, idOneLowerS1, idOneLowerS2;
    public static final int idOneLowerT, idOneLowerT0, idOneLowerT1, idOneLowerT2;
    public static final int idOneLowerU, idOneLowerU0, idOneLowerU1, idOneLowerU2;
    public static final int idOneLowerV, idOneLowerV0, idOneLowerV1, idOneLowerV2;
    public static final int idOneLowerW, idOneLowerW0, idOneLowerW1, idOneLowerW2;
    public static final int idOneLowerX, idOneLowerX0, idOneLowerX1, idOneLowerX2;
    public static final int idOneLowerY, idOneLowerY0, idOneLowerY1, idOneLowerY2;
    public static final int idOneLowerZ, idOneLowerZ0, idOneLowerZ1, idOneLowerZ2;

    static{
        // Every blank final above must be assigned exactly once in this block, or the class fails
        // to compile. Each uppercase group follows a fixed stride: suffix 0 adds 52 to the base,
        // suffix 1 adds 104 and suffix 2 adds 156. For A that gives 2131297321, 2131297373,
        // 2131297425 and 2131297477. The bases rise by one per letter, from A at 2131297321 to Z
        // at 2131297346.
        idOneA = 2131297321;
        idOneA0 = 2131297373;
        idOneA1 = 2131297425;
        idOneA2 = 2131297477;

        idOneB = 2131297322;
        idOneB0 = 2131297374;
        idOneB1 = 2131297426;
        idOneB2 = 2131297478;

        idOneC = 2131297323;
        idOneC0 = 2131297375;
        idOneC1 = 2131297427;
        idOneC2 = 2131297479;

        idOneD = 2131297324;
        idOneD0 = 2131297376;
        idOneD1 = 2131297428;
        idOneD2 = 2131297480;

        idOneE = 2131297325;
        idOneE0 = 2131297377;
        idOneE1 = 2131297429;
        idOneE2 = 2131297481;

        idOneF = 2131297326;
        idOneF0 = 2131297378;
        idOneF1 = 2131297430;
        idOneF2 = 2131297482;

        idOneG = 2131297327;
        idOneG0 = 2131297379;
        idOneG1 = 2131297431;
        idOneG2 = 2131297483;

        idOneH = 2131297328;
        idOneH0 = 2131297380;
        idOneH1 = 2131297432;
        idOneH2 = 2131297484;

        idOneI = 2131297329;
        idOneI0 = 2131297381;
        idOneI1 = 2131297433;
        idOneI2 = 2131297485;

        idOneJ = 2131297330;
        idOneJ0 = 2131297382;
        idOneJ1 = 2131297434;
        idOneJ2 = 2131297486;

        // From K on, each group has three assignments with the same stride. For example, K0 is K
        // plus 52 (2131297331 to 2131297383), and K1 is K plus 104 (2131297435).
        idOneK = 2131297331;
        idOneK0 = 2131297383;
        idOneK1 = 2131297435;

        idOneL = 2131297332;
        idOneL0 = 2131297384;
        idOneL1 = 2131297436;

        idOneM = 2131297333;
        idOneM0 = 2131297385;
        idOneM1 = 2131297437;

        idOneN = 2131297334;
        idOneN0 = 2131297386;
        idOneN1 = 2131297438;

        idOneO = 2131297335;
        idOneO0 = 2131297387;
        idOneO1 = 2131297439;

        idOneP = 2131297336;
        idOneP0 = 2131297388;
        idOneP1 = 2131297440;

        idOneQ = 2131297337;
        idOneQ0 = 2131297389;
        idOneQ1 = 2131297441;

        idOneR = 2131297338;
        idOneR0 = 2131297390;
        idOneR1 = 2131297442;

        idOneS = 2131297339;
        idOneS0 = 2131297391;
        idOneS1 = 2131297443;

        idOneT = 2131297340;
        idOneT0 = 2131297392;
        idOneT1 = 2131297444;

        idOneU = 2131297341;
        idOneU0 = 2131297393;
        idOneU1 = 2131297445;

        idOneV = 2131297342;
        idOneV0 = 2131297394;
        idOneV1 = 2131297446;

        idOneW = 2131297343;
        idOneW0 = 2131297395;
        idOneW1 = 2131297447;

        idOneX = 2131297344;
        idOneX0 = 2131297396;
        idOneX1 = 2131297448;

        idOneY = 2131297345;
        idOneY0 = 2131297397;
        idOneY1 = 2131297449;

        // Z closes the uppercase base run at 2131297346. Z1, at 2131297450, is followed directly
        // by the lowercase suffix-2 values, which start at 2131297451.
        idOneZ = 2131297346;
        idOneZ0 = 2131297398;
        idOneZ1 = 2131297450;

        // Lowercase a, b and c take base values far below the rest and outside the contiguous run:
        // 2131296932, 2131296963 and 2131296964. Their suffixed fields still sit in the shared
        // runs. Lowercase suffix 0 runs from 2131297347 for a to 2131297372 for z, just before
        // uppercase A0 at 2131297373.
        idOneLowerA = 2131296932;
        idOneLowerA0 = 2131297347;
        idOneLowerA1 = 2131297399;
        idOneLowerA2 = 2131297451;

        idOneLowerB = 2131296963;
        idOneLowerB0 = 2131297348;
        idOneLowerB1 = 2131297400;
        idOneLowerB2 = 2131297452;

        idOneLowerC = 2131296964;
        idOneLowerC0 = 2131297349;
        idOneLowerC1 = 2131297401;
        idOneLowerC2 = 2131297453;

        // From d on, the lowercase bases run from 2131297298 to 2131297320, ending one below
        // uppercase A at 2131297321. The d-through-z bases and the A-through-Z bases thus form a
        // single step-of-one sequence. Here the uppercase stride also holds: d0, d1 and d2 are d
        // plus 52, 104 and 156.
        idOneLowerD = 2131297298;
        idOneLowerD0 = 2131297350;
        idOneLowerD1 = 2131297402;
        idOneLowerD2 = 2131297454;

        idOneLowerE = 2131297299;
        idOneLowerE0 = 2131297351;
        idOneLowerE1 = 2131297403;
        idOneLowerE2 = 2131297455;

        idOneLowerF = 2131297300;
        idOneLowerF0 = 2131297352;
        idOneLowerF1 = 2131297404;
        idOneLowerF2 = 2131297456;

        idOneLowerG = 2131297301;
        idOneLowerG0 = 2131297353;
        idOneLowerG1 = 2131297405;
        idOneLowerG2 = 2131297457;

        idOneLowerH = 2131297302;
        idOneLowerH0 = 2131297354;
        idOneLowerH1 = 2131297406;
        idOneLowerH2 = 2131297458;

        idOneLowerI = 2131297303;
        idOneLowerI0 = 2131297355;
        idOneLowerI1 = 2131297407;
        idOneLowerI2 = 2131297459;

        idOneLowerJ = 2131297304;
        idOneLowerJ0 = 2131297356;
        idOneLowerJ1 = 2131297408;
        idOneLowerJ2 = 2131297460;

        idOneLowerK = 2131297305;
        idOneLowerK0 = 2131297357;
        idOneLowerK1 = 2131297409;
        idOneLowerK2 = 2131297461;

        idOneLowerL = 2131297306;
        idOneLowerL0 = 2131297358;
        idOneLowerL1 = 2131297410;
        idOneLowerL2 = 2131297462;

        idOneLowerM = 2131297307;
        idOneLowerM0 = 2131297359;
        idOneLowerM1 = 2131297411;
        idOneLowerM2 = 2131297463;

        idOneLowerN = 2131297308;
        idOneLowerN0 = 2131297360;
        idOneLowerN1 = 2131297412;
        idOneLowerN2 = 2131297464;

        idOneLowerO = 2131297309;
        idOneLowerO0 = 2131297361;
        idOneLowerO1 = 2131297413;
        idOneLowerO2 = 2131297465;

        idOneLowerP = 2131297310;
        idOneLowerP0 = 2131297362;
        idOneLowerP1 = 2131297414;
        idOneLowerP2 = 2131297466;

        idOneLowerQ = 2131297311;
        idOneLowerQ0 = 2131297363;
        idOneLowerQ1 = 2131297415;
        idOneLowerQ2 = 2131297467;

        idOneLowerR = 2131297312;
        idOneLowerR0 = 2131297364;
        idOneLowerR1 = 2131297416;
        idOneLowerR2 = 2131297468;

        idOneLowerS = 2131297313;
        idOneLowerS0 = 2131297365;
        idOneLowerS1 = 2131297417;
        idOneLowerS2 = 2131297469;

        idOneLowerT = 2131297314;
        idOneLowerT0 = 2131297366;
        idOneLowerT1 = 2131297418;
        idOneLowerT2 = 2131297470;

        idOneLowerU = 2131297315;
        idOneLowerU0 = 2131297367;
        idOneLowerU1 = 2131297419;
        idOneLowerU2 = 2131297471;

        idOneLowerV = 2131297316;
        idOneLowerV0 = 2131297368;
        idOneLowerV1 = 2131297420;
        idOneLowerV2 = 2131297472;

        idOneLowerW = 2131297317;
        idOneLowerW0 = 2131297369;
        idOneLowerW1 = 2131297421;
        idOneLowerW2 = 2131297473;

        idOneLowerX = 2131297318;
        idOneLowerX0 = 2131297370;
        idOneLowerX1 = 2131297422;
        idOneLowerX2 = 2131297474;

        idOneLowerY = 2131297319;
        idOneLowerY0 = 2131297371;
        idOneLowerY1 = 2131297423;
        idOneLowerY2 = 2131297475;

        // z2, at 2131297476, is one below uppercase A2 at 2131297477. J2, at 2131297486, is the
        // highest value in the class. No two fields share a value.
        idOneLowerZ = 2131297320;
        idOneLowerZ0 = 2131297372;
        idOneLowerZ1 = 2131297424;
        idOneLowerZ2 = 2131297476;
    }
}
