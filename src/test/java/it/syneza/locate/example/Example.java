/*
 * Runs the library end to end. It loads places into the registry from the file named by the first
 * argument, or from the bundled sample. PlaceEditor then chooses the last country, region and
 * province and adds a town under them. A prefix typed into the PlaceSelector of an AddressEditor
 * selects that town for the address. Last, a selector bound to an address with no place is
 * validated, and its result type and message are printed.
 */
package it.syneza.locate.example;

import it.syneza.dominate.RepositoryRegistry;
import it.syneza.locate.Address;
import it.syneza.locate.AddressEditor;
import it.syneza.locate.Place;
import it.syneza.locate.PlaceBrowser;
import it.syneza.locate.PlaceEditor;
import it.syneza.locate.PlaceSelector;
import it.syneza.locate.memory.MemoryPlaceRepository;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Loads a places XML file (the sample places.xml when no path is given), adds a town with the
 * PlaceEditor, finds it with a PlaceSelector and sets it into an Address.
 */
public class Example {

	/**
	 * The last of a sorted list, or null (the list's first entry) when it holds no place.
	 */
	private static Place lastChoice(List<Place> values) {
		// For country values such as [null, FRANCIA, ITALIA] this gives ITALIA, the last entry.
		return values.get(values.size() - 1);
	}

	private static String describe(Place place) {
		return place == null ? "none" : place.getDescription() + " (" + place.getType() + ", id " + place.getId() + ")";
	}

	public static void main(String[] args) throws Exception {
		InputStream xml = args.length > 0 ? new FileInputStream(args[0]) : Example.class.getResourceAsStream("/places.xml");
		RepositoryRegistry.instance().register(Place.class, MemoryPlaceRepository.load(xml));

		PlaceEditor editor = new PlaceEditor();
		// Each level is chosen before the next list is read, because the region and province lists
		// depend on the choice above.
		editor.setCountry(lastChoice(editor.getCountryValues()));
		editor.setRegion(lastChoice(editor.getRegionValues()));
		editor.setProvince(lastChoice(editor.getProvinceValues()));
		System.out.println("Country, region, province: " + describe(editor.getCountry()) + ", "
				+ describe(editor.getRegion()) + ", " + describe(editor.getProvince()));
		// With a province chosen, the new place's type follows as TOWN.
		editor.setDescription("Ciampino");
		editor.setZipCode("00043");
		System.out.println("Adding " + editor.getDescription() + " as " + editor.getType() + ", check: "
				+ (editor.validate() == null ? "valid" : editor.validate().getMessage()));
		// Creates the town, then resets the editor.
		editor.doCommand();

		AddressEditor addressEditor = new AddressEditor();
		addressEditor.setEditingBean(new Address());
		// Here the bean is set before the selector. The editor links them in either order.
		addressEditor.setPlaceSelector(new PlaceSelector(new PlaceBrowser()));
		PlaceSelector selector = addressEditor.getPlaceSelector();
		// With the sample data, "ciam" matches only the new town, so it is selected and written
		// into the address.
		selector.setDescription("ciam");
		System.out.println("Typed \"ciam\": match " + selector.getMatch() + ", selected " + describe(selector.getSelectedObject()));
		Address address = addressEditor.getEditingBean();
		System.out.println("Address place: " + describe(address.getPlace()) + ", province: " + describe(address.getProvince())
				+ ", zip codes: " + address.getZipCodeValues());

		PlaceSelector empty = new PlaceSelector(new PlaceBrowser());
		empty.bindTo(new Address(), "place");
		// A bound selector with nothing chosen validates as invalid, so validate() is not null
		// here.
		System.out.println("Address without place: " + empty.validate().getType() + " - " + empty.validate().getMessage());
	}
}
