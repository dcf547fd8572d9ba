/*
 * Checks how the configurator matches a colour, trim and hub choice to a SKU, through its
 * companion's getPurchaseSkuData. Attributes are keyed by index: 1 colour, 2 trim, 3 hub. Each SKU
 * lists the value it needs for each index it names. A SKU built with hub 0 names no hub, so it
 * matches any hub, while a SKU that names one needs it chosen exactly.
 */
package cn.solsarix.vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.solsarix.entity.ArrtEntity;
import cn.solsarix.entity.AttrDataEntity;
import cn.solsarix.entity.SkuDataEntity;
import cn.solsarix.entity.PurchaseVersionDetailEntity;

import static org.junit.Assert.*;

/** The SKU a colour, trim and hub choice buys: all three must match; a SKU without a hub entry matches on the other two. */
@RunWith(RobolectricTestRunner.class)
public class SkuMatchTest {

    @Test
    public void choiceFindsItsSku() {
        PurchaseVersionDetailEntity version = new PurchaseVersionDetailEntity();
        // ANY-HUB needs colour 1 and trim 1 and names no hub; WHITE-20 needs colour 2, trim 1 and
        // hub 2.
        version.setSkuData(List.of(sku("ANY-HUB", 1, 1, 0), sku("WHITE-20", 2, 1, 2)));
        PurchasePersonConfigActivity.Companion rule = PurchasePersonConfigActivity.Companion;

        assertEquals("WHITE-20", rule.getPurchaseSkuData(version, attr(1, 2), attr(2, 1), attr(3, 2)).getSkuCode());
        // Hub 9 matches no SKU's hub, but ANY-HUB names none, so colour 1 and trim 1 are enough.
        assertEquals("ANY-HUB", rule.getPurchaseSkuData(version, attr(1, 1), attr(2, 1), attr(3, 9)).getSkuCode());
        // Hub 1 misses WHITE-20's hub 2, and colour 2 misses ANY-HUB, so nothing matches.
        assertNull(rule.getPurchaseSkuData(version, attr(1, 2), attr(2, 1), attr(3, 1)));
        // A missing hub choice still fails WHITE-20, which names hub 2, and ANY-HUB fails on
        // colour.
        assertNull(rule.getPurchaseSkuData(version, attr(1, 2), attr(2, 1), null));
    }

    private static AttrDataEntity attr(int index, int value) {
        AttrDataEntity a = new AttrDataEntity();
        a.setAttrIndex(index);
        a.setAttrValueIndex(value);
        return a;
    }

    /** hub 0: the SKU names no hub. */
    private static SkuDataEntity sku(String code, int colour, int trim, int hub) {
        List<ArrtEntity> arrts = new ArrayList<>();
        for (int[] p : new int[][]{{1, colour}, {2, trim}, {3, hub}}) {
            // A value of 0 leaves out that attribute's entry, which is how a SKU names no hub.
            if (p[1] == 0) continue;
            ArrtEntity e = new ArrtEntity();
            e.setAttrIndex(p[0]);
            e.setAttrValueIndex(p[1]);
            arrts.add(e);
        }
        SkuDataEntity s = new SkuDataEntity();
        s.setSkuCode(code);
        s.setArrts(arrts);
        return s;
    }
}
