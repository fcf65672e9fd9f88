package com.Dalvolix.Rin.theeightfabledblades.interfaces;

/**
 * Marks the fabled blades among the mod's items.
 */
public interface IFabledBlades extends IFabledMisc {
}
