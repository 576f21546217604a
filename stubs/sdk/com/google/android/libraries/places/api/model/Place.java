// Stand-in for the Google Places SDK: a chosen place (the autocomplete uses the typed text as its
// id, name and address). Fields that were not requested are null.
package com.google.android.libraries.places.api.model;

public final class Place {

    public enum Field {
        ID, NAME, ADDRESS
    }

    private final String id;
    private final String name;
    private final String address;

    public Place(String id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + "}";
    }
}
