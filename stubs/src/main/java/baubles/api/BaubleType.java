// Stand-in for Baubles' enum baubles.api.BaubleType: the kinds of bauble slot an item may be worn in.
package baubles.api;

public enum BaubleType {
    AMULET, BELT, HEAD, BODY, CHARM
}
