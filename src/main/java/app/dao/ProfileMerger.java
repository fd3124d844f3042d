/*
 * Merges an existing profile list with an incoming one, matching printer, filament and quality
 * profiles by their id field. An id-to-profile map is built from the incoming list, then the
 * existing list is walked in order and each match is swapped for its incoming version. Incoming
 * profiles whose ids never appear in the existing list are appended after. Any other element type
 * makes the merge throw IllegalStateException.
 */
package app.dao;

import app.domain.serial.FilamentProfile;
import app.domain.serial.PrinterProfile;
import app.domain.serial.QualityPreset;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ProfileMerger {
    /**
     * Returns the profiles of {@code list}, each replaced by the profile of {@code arrayList} with the same id,
     * followed by the profiles of {@code arrayList} whose ids are not in {@code list}.
     */
    public static final List mergeProfiles(List list, List arrayList) {
        // collectionSizeOrDefault gives the size, or 10 for a non-collection, and the resulting
        // map capacity is floored at 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String profileId;
            if (next instanceof PrinterProfile) {
                profileId = ((PrinterProfile) next).id;
            } else if (next instanceof FilamentProfile) {
                profileId = ((FilamentProfile) next).id;
            } else {
                if (!(next instanceof QualityPreset)) {
                    throw new IllegalStateException("Unsupported profile type: ".concat(next.getClass().getName()));
                }
                profileId = ((QualityPreset) next).id;
            }
            // When the incoming list repeats an id, put keeps the later profile, so that one
            // replaces the existing entry.
            linkedHashMap.put(profileId, next);
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            String profileId;
            if (next2 instanceof PrinterProfile) {
                profileId = ((PrinterProfile) next2).id;
            } else if (next2 instanceof FilamentProfile) {
                profileId = ((FilamentProfile) next2).id;
            } else {
                if (!(next2 instanceof QualityPreset)) {
                    throw new IllegalStateException("Unsupported profile type: ".concat(next2.getClass().getName()));
                }
                profileId = ((QualityPreset) next2).id;
            }
            // Existing profiles with no incoming match keep their original object. Example:
            // existing [A1, B1] and incoming [B2, C2] give [A1, B2] at this point.
            Object obj = linkedHashMap.get(profileId);
            if (obj != null) {
                next2 = obj;
            }
            arrayList2.add(next2);
        }
        // The lambda casts anything that is not a printer or filament to QualityPreset; the loop
        // over list above has already thrown on any other type before this runs.
        Function1 function1 = profile -> profile instanceof PrinterProfile ? ((PrinterProfile) profile).id : profile instanceof FilamentProfile ? ((FilamentProfile) profile).id : ((QualityPreset) profile).id;
        HashSet hashSet = new HashSet();
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            hashSet.add(function1.invoke(it3.next()));
        }
        ArrayList arrayList3 = new ArrayList();
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            Object next4 = it4.next();
            String profileId;
            if (next4 instanceof PrinterProfile) {
                profileId = ((PrinterProfile) next4).id;
            } else if (next4 instanceof FilamentProfile) {
                profileId = ((FilamentProfile) next4).id;
            } else {
                if (!(next4 instanceof QualityPreset)) {
                    throw new IllegalStateException("Unsupported profile type: ".concat(next4.getClass().getName()));
                }
                profileId = ((QualityPreset) next4).id;
            }
            // Continuing the example, C2's id is not in {A, B}, so the result is [A1, B2, C2].
            // Incoming duplicates of a new id are all appended here, unlike the replacement step.
            if (!hashSet.contains(profileId)) {
                arrayList3.add(next4);
            }
        }
        return kotlin.collections.CollectionsKt.plus(arrayList2, arrayList3);
    }
}
