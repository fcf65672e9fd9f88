package com.Dalvolix.Rin.theeightfabledblades.interfaces;

/**
 * Marks the mod's own items, which RH registers as Items.
 */
public interface IFabledMisc {
}
