package com.Dalvolix.Rin.theeightfabledblades.util;

import java.util.ArrayList;

/**
 * The list RH gathers its registrations in until the registry event hands them on.
 */
public class JointList<E> extends ArrayList<E> {
}
